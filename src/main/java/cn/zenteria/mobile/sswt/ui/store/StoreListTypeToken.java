/*
 * Gson type token that captures ListResponse<StoreInfo> for StoreActivity's mall store request,
 * keeping the element type available for deserialization.
 */
package cn.zenteria.mobile.sswt.ui.store;

import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.StoreInfo;

import com.google.gson.reflect.TypeToken;

class StoreListTypeToken extends TypeToken<ListResponse<StoreInfo>> {
	final StoreActivity activity;
	StoreListTypeToken(StoreActivity activity) {
		this.activity = activity;
	}
}

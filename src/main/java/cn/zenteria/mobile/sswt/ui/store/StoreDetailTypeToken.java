/*
 * Gson type token that captures EntityResponse<StoreDetailInfo>, so the HTTP client can
 * deserialize the store detail reply with its generic type intact.
 */
package cn.zenteria.mobile.sswt.ui.store;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.StoreDetailInfo;

import com.google.gson.reflect.TypeToken;

class StoreDetailTypeToken extends TypeToken<EntityResponse<StoreDetailInfo>> {
	final StoreDetailActivity activity;
	StoreDetailTypeToken(StoreDetailActivity activity) {
		this.activity = activity;
	}
}

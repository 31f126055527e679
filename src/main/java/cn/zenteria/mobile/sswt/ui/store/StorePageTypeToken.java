/*
 * Gson type token that captures PageResponse<StoreInfo>, which StoreListActivity passes to the
 * HTTP client on each page request.
 */
package cn.zenteria.mobile.sswt.ui.store;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.StoreInfo;

import com.google.gson.reflect.TypeToken;

class StorePageTypeToken extends TypeToken<PageResponse<StoreInfo>> {
	final StoreListActivity activity;
	StorePageTypeToken(StoreListActivity activity) {
		this.activity = activity;
	}
}

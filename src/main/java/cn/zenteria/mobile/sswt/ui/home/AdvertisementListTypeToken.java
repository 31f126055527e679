/*
 * Subclasses Gson's TypeToken so that getType() returns the full generic type
 * ListResponse<AdvertisementInfo>, which a plain class literal loses to erasure; the HTTP client
 * uses that type to parse the list reply.
 */
package cn.zenteria.mobile.sswt.ui.home;

import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.AdvertisementInfo;

import com.google.gson.reflect.TypeToken;

class AdvertisementListTypeToken extends
		TypeToken<ListResponse<AdvertisementInfo>> {
	final HomeActivity activity;

	AdvertisementListTypeToken(HomeActivity activity) {
		super();
		this.activity = activity;
	}

}

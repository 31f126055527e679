/*
 * Captures the generic type EntityResponse<HomeInfo> through a Gson TypeToken subclass, so that
 * requestHomePage can tell the HTTP client how to parse the home page reply.
 */
package cn.zenteria.mobile.sswt.ui.home;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.HomeInfo;

import com.google.gson.reflect.TypeToken;

class HomeInfoTypeToken extends TypeToken<EntityResponse<HomeInfo>> {
	final NewHomeActivity activity;

	HomeInfoTypeToken(NewHomeActivity activity) {
		super();
		this.activity = activity;
	}

}

/*
 * Subclassing Gson's TypeToken keeps the full generic type EntityResponse<AppVersionInfo>, so the
 * version response can be parsed with that type intact.
 */
package cn.zenteria.mobile.sswt.ui.home;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.AppVersionInfo;

import com.google.gson.reflect.TypeToken;

class AppVersionResponseType extends
		TypeToken<EntityResponse<AppVersionInfo>> {
	final SplashActivity activity;

	AppVersionResponseType(SplashActivity activity) {
        this.activity = activity;
    }
}

/*
 * Gson type token whose getType yields EntityResponse<Boolean>, which is used to parse the
 * pay-password check reply.
 */
package cn.zenteria.mobile.sswt.ui.setting;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

class EntityResponseBooleanToken extends
		TypeToken<EntityResponse<Boolean>> {
	final SettingActivity settingActivity;

	EntityResponseBooleanToken(SettingActivity settingactivity) {
		settingActivity = settingactivity;
	}
}

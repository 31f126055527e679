/*
 * Gson type token capturing EntityResponse<String>, the reply shape ApplyServiceCallback receives;
 * its activity field is only stored.
 */
package cn.zenteria.mobile.sswt.ui.order;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

class ApplyServiceResultType extends TypeToken<EntityResponse<String>> {

	final ApplyServiceActivity activity;
	
	ApplyServiceResultType(ApplyServiceActivity activity) {
		this.activity = activity;
	}
}

/*
 * Gson type token that captures EntityResponse<String> at runtime, for parsing responses with a
 * string payload; it holds the confirm activity.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

class StringResponseType extends TypeToken<EntityResponse<String>> {
	final OrderConfirmActivity activity;
 StringResponseType(OrderConfirmActivity activity) {
 		this.activity=activity;
 }}

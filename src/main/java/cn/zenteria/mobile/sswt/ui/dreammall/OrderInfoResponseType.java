/*
 * Gson type token that captures EntityResponse<OrderInfo> at runtime, so a response can be parsed
 * into that generic type; it also holds the confirm activity.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.OrderInfo;

import com.google.gson.reflect.TypeToken;

class OrderInfoResponseType extends TypeToken<EntityResponse<OrderInfo>> {
	final OrderConfirmActivity activity;
 OrderInfoResponseType(OrderConfirmActivity activity) {
 		this.activity=activity;
 }}

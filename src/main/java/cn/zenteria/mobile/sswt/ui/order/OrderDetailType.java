/*
 * Gson type token capturing EntityResponse<OrderInfo>, the reply shape OrderDetailCallback
 * handles; its activity field is only stored.
 */
package cn.zenteria.mobile.sswt.ui.order;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.OrderInfo;

import com.google.gson.reflect.TypeToken;

class OrderDetailType extends TypeToken<EntityResponse<OrderInfo>> {

	final OrderDetailActivity activity;
	
	OrderDetailType(OrderDetailActivity activity) {
		this.activity = activity;
	}
}

/*
 * Gson type token capturing ListResponse<OrderStatusInfo>, the list shape OrderStatusCallback
 * handles; its activity field is only stored.
 */
package cn.zenteria.mobile.sswt.ui.order;

import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.OrderStatusInfo;

import com.google.gson.reflect.TypeToken;

class OrderStatusListType extends TypeToken<ListResponse<OrderStatusInfo>> {

	final OrderStatusActivity activity;
	
	OrderStatusListType(OrderStatusActivity activity) {
		this.activity = activity;
	}
}

/*
 * Gson type token capturing PageResponse<OrderListItemInfo>, the page shape OrderListCallback
 * handles; its activity field is only stored.
 */
package cn.zenteria.mobile.sswt.ui.order;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.OrderListItemInfo;

import com.google.gson.reflect.TypeToken;

class OrderListPageType extends TypeToken<PageResponse<OrderListItemInfo>> {

	final OrderActivity activity;
	
	OrderListPageType(OrderActivity activity) {
		this.activity = activity;
	}
}

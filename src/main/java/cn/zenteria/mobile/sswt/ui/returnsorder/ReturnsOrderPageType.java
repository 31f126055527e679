/*
 * Subclasses Gson's TypeToken so that getType() yields the full
 * PageResponse<ReturnsOrderListItemInfo> type that loadOrders hands to HttpClient for parsing a
 * page reply.
 */
package cn.zenteria.mobile.sswt.ui.returnsorder;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.ReturnsOrderListItemInfo;

import com.google.gson.reflect.TypeToken;

class ReturnsOrderPageType extends TypeToken<PageResponse<ReturnsOrderListItemInfo>> {
	final ReturnsOrderActivity activity;
	
	ReturnsOrderPageType(ReturnsOrderActivity activity) {
		this.activity = activity;
	}
}

/*
 * Captures the generic type ListResponse<TicketInfo> as a Gson TypeToken for parsing coupon list
 * responses, and holds an OrderConfirmActivity reference.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.TicketInfo;

import com.google.gson.reflect.TypeToken;

class TicketListTypeToken extends
		TypeToken<ListResponse<TicketInfo>> {
	final OrderConfirmActivity activity;

	TicketListTypeToken(OrderConfirmActivity activity) {
		this.activity = activity;
	}
}

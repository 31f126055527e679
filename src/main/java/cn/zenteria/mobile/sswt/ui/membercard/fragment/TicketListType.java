/*
 * Gson type token keeping ListResponse<TicketInfo> at runtime, so loadTickets can tell the HTTP
 * client how to decode the coupon list.
 */
package cn.zenteria.mobile.sswt.ui.membercard.fragment;

import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.TicketInfo;

import com.google.gson.reflect.TypeToken;

class TicketListType extends TypeToken<ListResponse<TicketInfo>> {
	final TicketFragment fragment;

	TicketListType(TicketFragment ticketFragment) {
		this.fragment = ticketFragment;
	}
}

/*
 * Comparator for the TIME sort. It treats every pair as equal, so stable sorting changes nothing
 * in the ticket order.
 */
package cn.zenteria.mobile.sswt.ui.membercard.fragment;

import cn.zenteria.mobile.sswt.model.TicketInfo;

import java.util.Comparator;

/**
 * 按时间排序的比较器，目前视所有优惠券为相等
 * 
 *
 */
class TimeComparator implements Comparator<TicketInfo> {
	final TicketFragment fragment;

	TimeComparator(TicketFragment ticketFragment) {
		this.fragment = ticketFragment;
	}

	@Override
	public int compare(TicketInfo lhs, TicketInfo rhs) {
		return 0;
	}
}

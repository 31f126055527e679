/*
 * Comparator for the LASTED sort. Every pair compares equal, so the stable Collections.sort leaves
 * tickets in the order the server returned them.
 */
package cn.zenteria.mobile.sswt.ui.membercard.fragment;

import cn.zenteria.mobile.sswt.model.TicketInfo;

import java.util.Comparator;

/**
 * 按最新排序的比较器，目前视所有优惠券为相等
 * 
 *
 */
class LatestComparator implements Comparator<TicketInfo> {
	final TicketFragment fragment;

	LatestComparator(TicketFragment ticketFragment) {
		this.fragment = ticketFragment;
	}

	@Override
	public int compare(TicketInfo lhs, TicketInfo rhs) {
		return 0;
	}
}

/*
 * Opens TicketDetailActivity for a tapped coupon. The click position indexes fragment.tickets, the
 * list behind the adapter, and that TicketInfo goes into the intent under "ticket_info". The id
 * argument is not used, since the adapter reports 0 for every row.
 */
package cn.zenteria.mobile.sswt.ui.membercard.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zenteria.mobile.sswt.model.TicketInfo;
import cn.zenteria.mobile.sswt.ui.ticket.TicketDetailActivity;

/**
 * 优惠券列表Item点击事件
 * 
 *
 */
class TicketItemClickListener implements AdapterView.OnItemClickListener {
	final TicketFragment fragment;

	TicketItemClickListener(TicketFragment ticketFragment) {
		this.fragment = ticketFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// 传入此优惠券
		TicketInfo ticket = fragment.tickets.get(position);
		Intent intent = new Intent();
		intent.putExtra("ticket_info",ticket);
		intent.setClass(fragment.getActivity(), TicketDetailActivity.class);
		fragment.getActivity().startActivity(intent);
	}
}

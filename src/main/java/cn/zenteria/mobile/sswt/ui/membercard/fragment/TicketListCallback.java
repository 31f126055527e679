/*
 * Handles the coupon list reply. The progress is closed first in both cases. An error shows its
 * message, while success stores the items, sorts them and displays them.
 */
package cn.zenteria.mobile.sswt.ui.membercard.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.TicketInfo;

class TicketListCallback implements ListCallback<TicketInfo> {
	final TicketFragment fragment;

	TicketListCallback(TicketFragment ticketFragment) {
		this.fragment = ticketFragment;
	}

	@Override
	public void onResult(Throwable error, long timestamp, ListResponse<TicketInfo> response) {
		// Skips everything if the fragment is no longer attached, since toasts and list updates
		// need its activity.
		if (fragment.getActivity() != null) {
			// 关闭进度条
			fragment.hideLoading();

			if (error != null) {
				Toast.makeText(fragment.getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
				;
			} else {
				// The stored field is what later makes initData reuse the list instead of
				// requesting it again.
				fragment.tickets = response.getItems();
				fragment.sortTickets(fragment.tickets, SortType.LASTED);
				fragment.showTickets(fragment.tickets);
			}
		}
	}
}

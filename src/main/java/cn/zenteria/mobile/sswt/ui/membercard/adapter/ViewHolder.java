/*
 * Per-row cache of the child views of one ticket list item, filled once by
 * TicketListAdapter.getView when it inflates a row, then reused through the row's tag.
 */
package cn.zenteria.mobile.sswt.ui.membercard.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder {
	ImageView logoImage;
	TextView timeLeftText;
	TextView titleText;
	RelativeLayout itemLayout;
	Button labelButton;
	TextView statusText;
	TextView contentText;
	final TicketListAdapter adapter;

	ViewHolder(TicketListAdapter adapter) {
		this.adapter = adapter;
		this.contentText = null;
	}
}

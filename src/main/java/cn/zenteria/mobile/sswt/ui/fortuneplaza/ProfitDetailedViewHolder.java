package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import android.widget.TextView;

/**
 * Holds one row's three text views so that recycled rows skip findViewById.
 */
class ProfitDetailedViewHolder {
	public TextView typeText;
	public TextView timeText;
	public TextView dataText;
	
	final ProfitDetailedActivtiy activity;
	
	ProfitDetailedViewHolder(ProfitDetailedActivtiy activity){
		this.activity = activity;
	}
}

package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import android.widget.TextView;

/**
 * Caches one row's two text views so that recycled rows skip findViewById.
 */
class MillionProfitViewHolder {


	public TextView timeText;
	public TextView dataText;
	
	final MillionIncomeDetailedActivtiy activity;
	
	MillionProfitViewHolder(MillionIncomeDetailedActivtiy activity){
		this.activity = activity;
	}
}

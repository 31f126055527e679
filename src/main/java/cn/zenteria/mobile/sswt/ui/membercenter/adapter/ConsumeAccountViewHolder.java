/*
 * Cached time, amount and score views for one consumption row.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.adapter;

import android.widget.TextView;

class ConsumeAccountViewHolder {
	TextView timeView;
	TextView moneyView;
	TextView scoreView;
}

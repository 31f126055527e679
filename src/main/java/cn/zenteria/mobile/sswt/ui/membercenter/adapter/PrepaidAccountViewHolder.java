/*
 * Cached time, flow number and score views for one prepaid row.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.adapter;

import android.widget.TextView;

class PrepaidAccountViewHolder {
	TextView timeView;
	TextView flowView;
	TextView scoreView;
}

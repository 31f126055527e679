/*
 * Cached date, roll-in, roll-out and amount views for one conversion row.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.adapter;

import android.widget.TextView;

class IntegralConversionViewHolder {
	TextView timeView;
	TextView rollInView;
	TextView rollOutView;
	TextView moneyView;
}

/*
 * Cached date, mall, amount and score views for one shopping sheet.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.adapter;

import android.widget.TextView;

class ShoppingSheetViewHolder {
	TextView dateView;
	TextView mallView;
	TextView amountView;
	TextView scoreView;

}

/*
 * Cached name, count, amount and code views for one line item.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.adapter;

import android.widget.TextView;

class ShoppingSheetDetailsViewHolder {
	TextView nameView;
	TextView countView;
	TextView amountView;
	TextView codeView;
}

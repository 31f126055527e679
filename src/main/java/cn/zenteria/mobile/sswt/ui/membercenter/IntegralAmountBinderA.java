/*
 * Stores a received amount as the activity's balance and shows it with grouping and two decimals,
 * so 98765.4 displays as 98,765.40.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import java.text.DecimalFormat;

class IntegralAmountBinderA implements AmountListener {

	final IntegralConversionActivtiy activity;

	IntegralAmountBinderA(IntegralConversionActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onAmount(double amount) {
		DecimalFormat format = new DecimalFormat("###,###,##0.00");
		activity.balance = amount;
		activity.balanceView.setText(format.format(amount));
	}
}

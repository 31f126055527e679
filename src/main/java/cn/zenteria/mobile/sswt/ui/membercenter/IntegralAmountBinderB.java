/*
 * Behaves the same as IntegralAmountBinderA: it stores the amount as balance and displays it
 * formatted, so 0.5 shows as 0.50.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import java.text.DecimalFormat;

class IntegralAmountBinderB implements AmountListener {

	final IntegralConversionActivtiy activity;

	IntegralAmountBinderB(IntegralConversionActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onAmount(double amount) {
		DecimalFormat format = new DecimalFormat("###,###,##0.00");
		activity.balance = amount;
		activity.balanceView.setText(format.format(amount));
	}
}

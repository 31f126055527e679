/*
 * Callback through which a computed or fetched amount is delivered as a double.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

public interface AmountListener {

	/**
	 * 金额回调
	 * 
	 * @param amount
	 */
	public void onAmount(double amount);
}

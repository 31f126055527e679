/*
 * Applies fetched points to IntegralConversionActivtiy. After hiding the progress dialog, it
 * stores the sum score as balance and displays it formatted, so 1234.5 shows as 1,234.50. It
 * toasts the message when no info came back.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.widget.Toast;

import cn.zenteria.mobile.sswt.model.AccountPointInfo;

import java.text.DecimalFormat;

class IntegralPointsCallback implements AccountPointListener {

	final IntegralConversionActivtiy activity;

	IntegralPointsCallback(IntegralConversionActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onAccountPointResult(String msg, AccountPointInfo accountPointInfo) {
		activity.dismissProgressDialog();
		if (accountPointInfo != null) {
			// 余额描述
			DecimalFormat format = new DecimalFormat("###,###,##0.00");
			activity.balance = accountPointInfo.getSumScore();
			activity.balanceView.setText(format.format(accountPointInfo.getSumScore()));
		} else {
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		}
	}
}

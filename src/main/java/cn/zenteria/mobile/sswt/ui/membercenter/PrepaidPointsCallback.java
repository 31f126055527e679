/*
 * Shows the fetched points balance on PrepaidAccountActivtiy after hiding the progress dialog,
 * grouped with two decimals (1234.5 as 1,234.50). It toasts the message when no info arrived.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.widget.Toast;

import cn.zenteria.mobile.sswt.model.AccountPointInfo;

import java.text.DecimalFormat;

class PrepaidPointsCallback implements AccountPointListener {

	final PrepaidAccountActivtiy activity;

	PrepaidPointsCallback(PrepaidAccountActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onAccountPointResult(String msg, AccountPointInfo accountPointInfo) {
		activity.dismissProgressDialog();
		if (accountPointInfo != null) {
			// 余额描述
			DecimalFormat format = new DecimalFormat("###,###,##0.00");
			activity.balanceText.setText(format.format(accountPointInfo.getSumScore()));
		} else {
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		}
	}
}

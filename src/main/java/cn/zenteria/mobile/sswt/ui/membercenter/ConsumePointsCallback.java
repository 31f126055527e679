/*
 * Receives the account points result for ConsumeAccountActivtiy. It hides the progress dialog,
 * then shows the balance and card number, or toasts the message when no info arrived.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.widget.Toast;

import cn.zenteria.mobile.sswt.model.AccountPointInfo;

import java.text.DecimalFormat;

class ConsumePointsCallback implements AccountPointListener {

	final ConsumeAccountActivtiy activity;

	ConsumePointsCallback(ConsumeAccountActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onAccountPointResult(String msg, AccountPointInfo accountPointInfo) {
		activity.dismissProgressDialog();
		if (accountPointInfo != null) {
			// 余额描述
			DecimalFormat format = new DecimalFormat("###,###,##0.00");
			// The pattern groups thousands and keeps two decimals, so 1234.5 shows as 1,234.50.
			activity.balanceTextView.setText(format.format(accountPointInfo.getSumScore()));
			// 卡号描述
			activity.cardTextView.setText(accountPointInfo.getCardNo());
		} else {
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		}
	}
}

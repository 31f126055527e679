/*
 * Handles the positive button of the call confirmation dialog by closing the dialog and starting a
 * direct phone call to the number given at construction.
 */
package cn.zenteria.mobile.sswt.ui.store;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

// 确认拨打电话对话框按钮事件监听
class CallConfirmListener implements DialogInterface.OnClickListener {
	final StoreDetailActivity activity;
	private final String phoneNumber;
	CallConfirmListener(StoreDetailActivity activity, final String phoneNumber) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Dashes are stripped before dialing, so "010-123" becomes tel:010123.
		String number = phoneNumber.replaceAll("-", "");
		final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
		activity.startActivity(intent);
	}
	
}

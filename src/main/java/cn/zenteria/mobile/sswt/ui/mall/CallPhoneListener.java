/*
 * Dialog button handler that dismisses the dialog, then starts a direct call to the stored number
 * after removing every hyphen from it.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallPhoneListener implements DialogInterface.OnClickListener {
	final MallDetailActivity activity;
	private final String phone;
	
	CallPhoneListener(MallDetailActivity foo, String phoneStr){
		activity = foo;
		phone = phoneStr;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Example: "010-1234-5678" becomes "01012345678" before the tel: URI is built.
		String number = phone.replaceAll("-", "");
		Intent intent = new Intent(Intent.ACTION_CALL, 
		Uri.parse("tel:" + number));
		activity.startActivity(intent);
	}
}

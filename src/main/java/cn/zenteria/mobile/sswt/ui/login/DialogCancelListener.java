/*
 * Dialog button listener that only dismisses its dialog, whichever button was pressed.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final LoginActivity activity;

	DialogCancelListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

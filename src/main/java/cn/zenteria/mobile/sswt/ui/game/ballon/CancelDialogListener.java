/*
 * Negative button of the buy prompt in PlayGameActivity; it only closes the dialog, so no purchase
 * screen is opened.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final PlayGameActivity activity;

	CancelDialogListener(PlayGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

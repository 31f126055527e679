/*
 * Negative button of the load-failure dialog: it closes the dialog without sending a new version
 * request, unlike ReloadDialogListener.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final PlayGameActivity activity;

	DismissDialogListener(PlayGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

/*
 * Retry button of the load-failure dialog: it closes the dialog and requests the version again
 * with a fixed "0.9" rather than the stored value.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.content.DialogInterface;

class ReloadDialogListener implements DialogInterface.OnClickListener {
	final PlayGameActivity activity;

	ReloadDialogListener(PlayGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.requestVersion("0.9", activity.game.getMemberId(), activity.game.getLoginToken());
	}
}

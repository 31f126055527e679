/*
 * Confirms the resource-damaged dialog: it stores "0.1" as the resource version and commits before
 * finishing, so the next start sends "0.1" rather than the stored version.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final PlayGameActivity activity;

	ExitDialogListener(PlayGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putString("version", "0.1");
		editor.commit();
		activity.finish();
	}
}

/*
 * Handles the second button given to GameActivity's download prompt by closing the dialog and
 * doing nothing more.
 */
package cn.zenteria.mobile.sswt.ui.game;

import android.content.DialogInterface;

class GameDismissListener implements DialogInterface.OnClickListener {
	final GameActivity activity;

	GameDismissListener(GameActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}

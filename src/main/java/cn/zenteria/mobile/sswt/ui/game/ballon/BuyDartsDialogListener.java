/*
 * Positive button of PlayGameActivity's buy prompt: it copies the current intent so the member
 * extras carry over, and starts BuyDartsActivity with request code 0, the code onActivityResult
 * refreshes counts for.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.content.DialogInterface;
import android.content.Intent;

class BuyDartsDialogListener implements DialogInterface.OnClickListener {
	final PlayGameActivity activity;

	BuyDartsDialogListener(PlayGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent buyIntent = new Intent(activity.getIntent());
		buyIntent.setClass(activity, BuyDartsActivity.class);
		activity.startActivityForResult(buyIntent, 0);
	}
}

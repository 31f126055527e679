/*
 * Dialog button handler that closes the dialog it belongs to and changes nothing else in
 * BuyDartsActivity.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.content.DialogInterface;

class BuyCancelListener implements DialogInterface.OnClickListener {
	final BuyDartsActivity activity;

	BuyCancelListener(BuyDartsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

/*
 * Negative-button listener for the install dialog; onClick does nothing, so a click only closes
 * the dialog.
 */
package cn.zenteria.mobile.sswt.update;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final ApkUpdater updater;

	CancelClickListener(ApkUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}

/*
 * Click listener that closes the AlertDialog passed to its constructor, so it can be attached to
 * any button inside that dialog.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

	final InformationActivtiy activity;
	private final AlertDialog dialog;

	DialogDismissListener(InformationActivtiy informationActivtiy,
			AlertDialog dialog) {
		activity = informationActivtiy;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

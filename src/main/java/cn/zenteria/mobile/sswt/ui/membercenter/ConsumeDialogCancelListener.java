/*
 * Click handler for a dialog's cancel control: it cancels the AlertDialog it was built with, and
 * the stored activity is not used here.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class ConsumeDialogCancelListener implements OnClickListener {

	final ConsumeAccountActivtiy activity;

	private final AlertDialog dialog;

	ConsumeDialogCancelListener(ConsumeAccountActivtiy activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}

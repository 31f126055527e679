/*
 * Dialog button handler that dismisses the dialog and then ends the whole process with exit status
 * 0.
 */
package cn.zenteria.mobile.library.activity;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;

	ExitClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		System.exit(0);
	}
}

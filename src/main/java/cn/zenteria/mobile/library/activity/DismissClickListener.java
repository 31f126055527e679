/*
 * Dialog button handler that only dismisses the dialog; the exit prompt uses it for its cancel
 * button.
 */
package cn.zenteria.mobile.library.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;

	DismissClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

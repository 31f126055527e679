/*
 * Dismisses the dialog and finishes the confirm screen. It then starts the mall home activity with
 * FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing instance are removed, and broadcasts
 * the "com.broadcast.logout" action.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class LogoutConfirmListener implements View.OnClickListener {

	LogoutConfirmListener(ShoppingConfirmActivity activity,
			AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
		Intent newIntent = new Intent();
		newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		newIntent.setClass(activity,
				DreamMallActivity.class);
		activity.startActivity(newIntent);

		Intent intent = new Intent();
		intent.setAction("com.broadcast.logout");
		activity.sendBroadcast(intent);

	}

	final ShoppingConfirmActivity activity;
	private final AlertDialog dialog;
}

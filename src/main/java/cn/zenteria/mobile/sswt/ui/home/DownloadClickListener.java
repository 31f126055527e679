/*
 * Dialog button handler that opens the version info's download URL in whatever app handles
 * ACTION_VIEW. It then finishes the splash activity, so the user leaves the app to fetch the
 * update.
 */
package cn.zenteria.mobile.sswt.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zenteria.mobile.sswt.model.AppVersionInfo;

class DownloadClickListener implements
		android.content.DialogInterface.OnClickListener {
	private final AppVersionInfo info;

	final SplashActivity activity;

	DownloadClickListener(SplashActivity activity, AppVersionInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info
				.getDownloadUrl()));
		// The new-task flag lets the view intent start in its own task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		activity.finish();
	}
}

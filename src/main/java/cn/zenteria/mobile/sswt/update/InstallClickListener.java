/*
 * Positive-button listener that hands the copied APK to the system package installer.
 */
package cn.zenteria.mobile.sswt.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class InstallClickListener implements DialogInterface.OnClickListener {

	final ApkUpdater updater;
	private final String apkPath;
	private final Context context;

	InstallClickListener(ApkUpdater updater, String apkPath, Context context) {
		this.updater = updater;
		this.apkPath = apkPath;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Mode 644 makes the file in the app's private cache readable by other apps, which the
		// installer needs in order to open it.
		AppUtils.runChmod("644", apkPath);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The context may not be an Activity, and starting an activity from a non-Activity context
		// requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://" + apkPath),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}

/*
 * Dialog button handler for an optional upgrade. Unlike the forced listener it does not check the
 * upgrade sign: every click opens the download URL in an external viewer, then finishes the
 * version activity.
 */
package cn.zenteria.mobile.sswt.ui.more;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zenteria.mobile.sswt.model.AppVersionInfo;

class UpgradeClickListener implements DialogInterface.OnClickListener{

	final VersionUpdatingActivity versionUpdatingActivity;
	private final AppVersionInfo appVersionInfo;

	UpgradeClickListener(VersionUpdatingActivity versionUpdatingActivity,AppVersionInfo appVersionInfo){
		this.versionUpdatingActivity = versionUpdatingActivity;
		this.appVersionInfo = appVersionInfo;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		//跳出应用去浏览器下载更新
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appVersionInfo.getDownloadUrl()));
		// Same new-task launch as the forced path, so the viewer stays separate from the finished
		// activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		versionUpdatingActivity.startActivity(intent);
		versionUpdatingActivity.finish();
	}

}

/*
 * Handles the confirm button of the upgrade prompt on the splash screen. It either sends the user
 * to the download URL and closes the splash, or carries on with the initial data load that leads
 * to the next screen.
 */
package cn.zenteria.mobile.sswt.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zenteria.mobile.sswt.model.AppVersionInfo;

class UpgradeDialogClickListener implements DialogInterface.OnClickListener {
    private final AppVersionInfo info;
    final SplashActivity activity;

    UpgradeDialogClickListener(SplashActivity activity, AppVersionInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // upgrade sign 2: the update is required, open the download page
        if (info.getUpgradeSign() == 2) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info
                    .getDownloadUrl()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // Any sign other than 2 continues startup the same way a failed version check does.
            new InitDataTask(activity).execute("appInitData.xml");
        }
    }

}

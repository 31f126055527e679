/*
 * Dialog button handler that dismisses the dialog and then ends the whole process with
 * System.exit(0), not just the activity.
 */
package cn.zenteria.mobile.sswt.ui.home;

import android.content.DialogInterface;

class ExitAppClickListener implements DialogInterface.OnClickListener {
    final NewHomeActivity activity;
    ExitAppClickListener(NewHomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        System.exit(0);
    }
}

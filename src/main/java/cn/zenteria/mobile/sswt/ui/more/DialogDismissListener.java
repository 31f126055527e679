/*
 * Handles the negative button of the logout confirm dialog in AppSettingActivity. It only closes
 * the dialog and leaves the login in place.
 */
package cn.zenteria.mobile.sswt.ui.more;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{
    final AppSettingActivity activity;

    DialogDismissListener(AppSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
    
}

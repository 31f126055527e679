/*
 * Dialog button handler that closes the dialog it belongs to and does nothing else, whichever
 * button was pressed.
 */
package cn.zenteria.mobile.sswt.ui.home;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final NewHomeActivity activity;
    DismissDialogClickListener(NewHomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

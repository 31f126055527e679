/*
 * Dialog button listener whose click dismisses the dialog it belongs to; the
 * PasswordDialogCallback passed in is only stored in owner.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final PasswordDialogCallback owner;

    DialogDismissListener(PasswordDialogCallback context) {
        this.owner = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

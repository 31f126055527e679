/*
 * Receives a password lookup result for LoginActivity and closes the progress dialog. A returned
 * password is shown in an alert whose button dismisses it; a null one toasts the error instead.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.widget.Toast;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.callback.ResultCallback;

class PasswordDialogCallback implements ResultCallback {

    final LoginActivity activity;

    PasswordDialogCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String error, String password) {
        activity.dismissProgressDialog();
        if (password != null) {
            // The password goes on its own line after a fixed prefix.
            String msg = "您的密码为：\n" + password;
            activity.showAlertDialog(activity.getString(R.string.baseactivity_exit_title), msg, new DialogDismissListener(this));
        } else {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        }
    }
}

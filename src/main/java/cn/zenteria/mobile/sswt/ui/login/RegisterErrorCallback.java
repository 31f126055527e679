/*
 * Verify-code callback for RegisterActivity that closes the progress dialog and always toasts the
 * error string; the verifyCode argument is not read.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.widget.Toast;

import cn.zenteria.mobile.sswt.ui.callback.VerifyCodeCallback;

class RegisterErrorCallback implements VerifyCodeCallback {

    final RegisterActivity activity;

    RegisterErrorCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerifyCodeResult(String error, String verifyCode) {

        activity.dismissProgressDialog();
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();

    }
}

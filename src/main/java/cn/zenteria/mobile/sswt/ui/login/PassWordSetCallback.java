/*
 * Handles the result of setting a password in SettingPassWordActivity. A non-null MemberInfo
 * counts as success and shows a toast, while a null one toasts the error string.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.view.View;
import android.widget.Toast;

import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.callback.RegisterCallback;

class PassWordSetCallback implements RegisterCallback {

    final SettingPassWordActivity activity;

    PassWordSetCallback(SettingPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegisterResult(String error, MemberInfo info) {
        // The progress dialog is closed first, whichever way the result goes.
        activity.dismissProgressDialog();
        if (info != null) {
            Toast.makeText(this.activity, "设置成功", Toast.LENGTH_SHORT).show();
            // On success the success layout is shown and the password form hidden, so the two
            // never appear together.
            activity.loginSuccessLayout.setVisibility(View.VISIBLE);
            activity.passwordLayout.setVisibility(View.GONE);

        } else {
            Toast.makeText(this.activity, error, Toast.LENGTH_SHORT).show();
        }
    }
}

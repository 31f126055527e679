/*
 * Ends the password step of registration. A non-null MemberInfo shows the image toast with the
 * success drawable and calls finishAndSavePhone on RegisterPassActivity; a null one toasts the
 * error.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.widget.Toast;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.callback.RegisterCallback;

class RegisterSuccessCallback implements RegisterCallback {

    final RegisterPassActivity activity;

    RegisterSuccessCallback(RegisterPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegisterResult(String error, MemberInfo info) {
        // Runs before either branch, so the spinner never stays up after a result.
        activity.dismissProgressDialog();
        if (info != null) {

            ImageToast.create(activity, R.drawable.register_success_toast_im, "注册成功!", Toast.LENGTH_SHORT).show();

            activity.finishAndSavePhone();

        } else {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        }
    }
}

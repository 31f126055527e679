/*
 * Finishes a member registration in RegisterActivity. On a non-null MemberInfo it closes the
 * screen, opens RegisterPassActivity for the same mobile number with tag register, and binds the
 * new member id for push. Otherwise it toasts the error.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.content.Intent;
import android.widget.Toast;

import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.push.PushHelper;
import cn.zenteria.mobile.sswt.ui.callback.RegisterCallback;

class RegisterMemberCallback implements RegisterCallback {

    final RegisterActivity activity;

    /**
     * Captured at construction and forwarded unchanged as the mobileNumber extra.
     */
    private final String mobileNumber;

    RegisterMemberCallback(RegisterActivity context, String mobileNumber) {
        this.activity = context;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public void onRegisterResult(String error, MemberInfo info) {

        activity.dismissProgressDialog();
        if (info != null) {

            // finish() only marks the activity to close, so it still serves as the context for the
            // intent and the push binding below.
            activity.finish();

            Intent intent = new Intent();
            intent.setClass(activity, RegisterPassActivity.class);
            intent.putExtra("mobileNumber", mobileNumber);
            intent.putExtra("tag", "register");
            activity.startActivity(intent);

            PushHelper.bindMemberId(activity, info.getId());

        } else {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        }


    }
}

/*
 * Handles a password-set result in SettingPassWordActivity. A non-null result shows the success
 * image toast, sends the com.broadcast.login broadcast and closes the screen; a null result toasts
 * the error.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.content.Intent;
import android.widget.Toast;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.callback.ResultCallback;

class SetPassWordResultCallback implements ResultCallback {

    final SettingPassWordActivity activity;

    SetPassWordResultCallback(SettingPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String error, String result) {
        activity.dismissProgressDialog();
        if (result != null) {

            ImageToast.create(activity, R.drawable.register_success_toast_im, "设置成功!", Toast.LENGTH_SHORT).show();

            // This is an implicit broadcast with only an action set, so any receiver registered
            // for that action is notified.
            Intent mark = new Intent("com.broadcast.login");
            activity.sendBroadcast(mark);
            activity.finish();


        } else {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        }
    }
}

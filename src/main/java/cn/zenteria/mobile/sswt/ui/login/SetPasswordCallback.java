/*
 * Handles a password-set result in RegisterPassActivity the same way SetPassWordResultCallback
 * does. On success it also sets a pay flag in the private sample preferences; a null result only
 * toasts the error.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.callback.ResultCallback;

class SetPasswordCallback implements ResultCallback {

    final RegisterPassActivity activity;

    SetPasswordCallback(RegisterPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String error, String result) {
        activity.dismissProgressDialog();
        if (result != null) {

            ImageToast.create(activity, R.drawable.register_success_toast_im, "设置成功!", Toast.LENGTH_SHORT).show();

            Intent mark = new Intent("com.broadcast.login");
            activity.sendBroadcast(mark);
            activity.finish();

            // This runs after finish(), which only schedules the close, so the preference is still
            // written.
            SharedPreferences preferences = activity.getSharedPreferences("sample", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("pay", true);
            // commit() writes synchronously on the calling thread and returns whether it
            // succeeded; that return value is ignored.
            editor.commit();


        } else {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        }
    }
}

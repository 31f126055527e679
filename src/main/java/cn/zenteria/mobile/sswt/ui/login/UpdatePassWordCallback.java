/*
 * Completes a password change for UpdatePassWordActivity and judges success only by a null
 * Throwable; statusCode and entityResponse are not examined.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.R;

class UpdatePassWordCallback implements EntityCallback<String> {

    final UpdatePassWordActivity activity;

    UpdatePassWordCallback(UpdatePassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Throwable e, long statusCode, EntityResponse<String> entityResponse) {
        activity.dismissProgressDialog();
        // On success the image toast is shown and then the screen finishes. On failure the
        // exception's message is toasted.
        if (e == null) {

            ImageToast.create(activity, R.drawable.register_success_toast_im, "修改成功!", Toast.LENGTH_SHORT).show();
            activity.finish();

        } else {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

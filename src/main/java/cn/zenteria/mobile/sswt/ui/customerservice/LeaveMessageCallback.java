/*
 * Handles the reply to the leave-message request. The progress dialog is dismissed before anything
 * else. A code of exactly "ok" toasts the server message, finishes the activity and sends a
 * broadcast with action com.broadcast.getNewData. Any other non-empty code only toasts the
 * message. An empty or null code gives no feedback, and a failure toasts the throwable's message.
 */
package cn.zenteria.mobile.sswt.ui.customerservice;

import android.content.Intent;
import android.text.TextUtils;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.library.widgets.Toast;

class LeaveMessageCallback implements EntityCallback<String> {

    final LeaveMessageActivity activity;

    LeaveMessageCallback(LeaveMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Throwable paramThrowable,
                         long paramLong,
                         EntityResponse<String> paramEntityResponse) {
        // Placed before every branch so the dialog opened on submit closes whatever the outcome.
        activity.dismissProgressDialog();
        if (paramThrowable == null) {
            String code = paramEntityResponse.getCode();
            if (!TextUtils.isEmpty(code)) {
                if ("ok".equals(code)) {
                    Toast.createToast(activity, paramEntityResponse.getMsg(), 0)
                         .show();
                    activity.finish();
                    Intent intent = new Intent("com.broadcast.getNewData");
                    activity.sendBroadcast(intent);
                } else {
                    Toast.createToast(activity, paramEntityResponse.getMsg(), 0)
                         .show();
                }
            }
        } else {
            Toast.createToast(activity, paramThrowable.getMessage(), 0).show();
        }
    }
}

/*
 * Passes a String entity response on to a VerifyCodeCallback. On failure the listener gets the
 * throwable's message and a null object; with no listener, that message is toasted instead. On
 * success a non-null object is reported with an empty message, and a null object is reported with
 * the server message. With no listener, a response without a throwable is silently dropped.
 */
package cn.zenteria.mobile.sswt.ui.callback;

import android.content.Context;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;

class EmptyMsgStringResponseCallback implements EntityCallback<String> {
    private final VerifyCodeCallback listener;

    private final Context            context;

    EmptyMsgStringResponseCallback(VerifyCodeCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onResult(Throwable throwable,
                         long entityTimestamp,
                         EntityResponse<String> response) {
        if (throwable != null) {
            if (listener != null) {
                listener.onVerifyCodeResult(throwable.getMessage(), null);
            } else {
                Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {
            if (listener != null) {
                if (response.getObject() != null) {
                    // The empty message, not the server's msg, accompanies a present object here.
                    listener.onVerifyCodeResult("", response.getObject());
                } else {
                    listener.onVerifyCodeResult(response.getMsg(), null);
                }
            }
        }
    }
}

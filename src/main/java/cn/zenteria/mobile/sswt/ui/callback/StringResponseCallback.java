/*
 * Passes a String entity response on to a VerifyCodeCallback. On failure the listener gets the
 * throwable's message with null, or the message is toasted when there is no listener. On success
 * the server message is always passed, together with the object or with null. Without a listener,
 * a response without a throwable produces no feedback at all.
 */
package cn.zenteria.mobile.sswt.ui.callback;

import android.content.Context;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;

class StringResponseCallback implements EntityCallback<String> {

    private final VerifyCodeCallback listener;
    private final Context            context;

    StringResponseCallback(VerifyCodeCallback listener, Context context) {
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
                    listener.onVerifyCodeResult(response.getMsg(), response.getObject());
                } else {
                    listener.onVerifyCodeResult(response.getMsg(), null);
                }
            }
        }
    }
}

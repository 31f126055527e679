/*
 * Passes a String entity response on to a VerifyCodeCallback. A throwable's message goes to the
 * listener with null, or is toasted when there is no listener. Otherwise the server message is
 * passed along with whatever object came back, possibly null. If there is no listener and no
 * throwable, the response is ignored.
 */
package cn.zenteria.mobile.sswt.ui.callback;

import android.content.Context;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;

class StringResponseHandler implements EntityCallback<String> {
    private final VerifyCodeCallback listener;

    private final Context            context;

    StringResponseHandler(VerifyCodeCallback listener, Context context) {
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

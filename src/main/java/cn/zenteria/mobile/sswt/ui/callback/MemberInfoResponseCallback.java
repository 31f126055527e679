/*
 * Passes a MemberInfo entity response on to a RegisterCallback. On failure the listener gets the
 * throwable's message with a null member, or the message is toasted when there is no listener. On
 * success a present member is reported with an empty message, and a missing one is reported with
 * the server message. A response without a throwable is ignored when there is no listener.
 */
package cn.zenteria.mobile.sswt.ui.callback;

import android.content.Context;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.MemberInfo;

class MemberInfoResponseCallback implements EntityCallback<MemberInfo> {
    private final RegisterCallback listener;
    private final Context          context;

    MemberInfoResponseCallback(RegisterCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onResult(Throwable throwable,
                         long entityTimestamp,
                         EntityResponse<MemberInfo> response) {
        if (throwable != null) {
            if (listener != null) {
                listener.onRegisterResult(throwable.getMessage(), null);
            } else {
                Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {
            if (listener != null) {
                if (response.getObject() != null) {
                    listener.onRegisterResult("", response.getObject());
                } else {
                    listener.onRegisterResult(response.getMsg(), null);
                }
            }
        }
    }
}

/*
 * Passes a MemberInfo entity response on to a RegisterCallback and stores a returned member before
 * reporting it. On failure the listener gets the throwable's message with null, or the message is
 * toasted when no listener exists. On success a present member is saved through AccountApi, then
 * reported with an empty message. A missing member is reported with the server message. Without a
 * listener, a response without a throwable is neither saved nor reported.
 */
package cn.zenteria.mobile.sswt.ui.callback;

import android.content.Context;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.MemberInfo;

class MemberInfoResponseWithToastCallback implements EntityCallback<MemberInfo> {
    private final RegisterCallback listener;
    private final Context          context;

    MemberInfoResponseWithToastCallback(RegisterCallback listener, Context context) {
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
                    // The save comes before the listener call, so code run by the listener can
                    // already read the stored member.
                    AccountApi.saveMemberInfo(context, response.getObject());

                    listener.onRegisterResult("", response.getObject());
                } else {
                    listener.onRegisterResult(response.getMsg(), null);
                }
            }
        }
    }
}

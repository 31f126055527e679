/*
 * Passes the result of an account-point request on to an AccountPointListener. When no listener is
 * set, a failure is shown as a short toast instead.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.content.Context;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.AccountPointInfo;

class AccountPointCallback implements EntityCallback<AccountPointInfo> {

	private final Context context;
	private final AccountPointListener listener;

	AccountPointCallback(AccountPointListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	@Override
	public void onResult(Throwable throwable, long requestId,
			EntityResponse<AccountPointInfo> entityResponse) {
		// On failure the listener gets the exception message and a null entity. On success with no
		// listener, the result is dropped and nothing is shown.
		if (throwable != null) {
			if (listener != null) {
				listener.onAccountPointResult(throwable.getMessage(), null);
			} else {
				Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
			}
		} else {
			if (listener != null) {
				// Both branches pass getMsg(). The entity is forwarded only when it is non-null,
				// so the listener sees null for a response without a payload.
				if (entityResponse.getObject() != null) {
					listener.onAccountPointResult(entityResponse.getMsg(),
							entityResponse.getObject());
				} else {
					listener.onAccountPointResult(entityResponse.getMsg(), null);
				}
			}
		}
	}
}

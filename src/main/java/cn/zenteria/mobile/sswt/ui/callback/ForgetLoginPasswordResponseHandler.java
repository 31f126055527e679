/*
 * Adapts the HTTP client's EntityCallback for a forgotten-login-password reply to the caller's
 * RegisterCallback, reporting each outcome as a message plus an optional MemberInfo.
 */
package cn.zenteria.mobile.sswt.ui.callback;

import android.content.Context;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.MemberInfo;

/**
 * 忘记登录密码回调处理类.
 * 
 */
class ForgetLoginPasswordResponseHandler implements EntityCallback<MemberInfo> {
	
	private final RegisterCallback callback;

	/**
	 * Used only to show a toast when no callback was supplied.
	 */
	private final Context context;
	
	ForgetLoginPasswordResponseHandler(RegisterCallback callback,
			Context context) {
		this.callback = callback;
		this.context = context;
	}
	
	@Override
	public void onResult(Throwable e, long requestTime,
			EntityResponse<MemberInfo> response) {
		// A failed request passes the exception message with a null member, or shows it as a short
		// toast when there is no callback.
		if (e != null) {
			if(callback != null){
				callback.onRegisterResult(e.getMessage(), null);
			}else{
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		} else {
			if(callback != null){
				// A reply without a member counts as failure and passes the server message;
				// success is marked by an empty message. With no callback, a successful reply is
				// not reported at all.
				if(response.getObject() != null)
					callback.onRegisterResult("", response.getObject());
				else
					callback.onRegisterResult(response.getMsg(), null);
			}
		}		
	}

}

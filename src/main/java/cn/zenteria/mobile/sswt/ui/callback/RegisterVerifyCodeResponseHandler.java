/*
 * Adapts the HTTP client's registration-code reply to the caller's VerifyCodeCallback, as a
 * message plus an optional code.
 */
package cn.zenteria.mobile.sswt.ui.callback;

import android.content.Context;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;

/**
 * 注册获取验证码回调类.
 * 
 */
class RegisterVerifyCodeResponseHandler implements EntityCallback<String> {
	
	private final VerifyCodeCallback callback;

	/**
	 * Used only to show a toast when no callback was supplied.
	 */
	private final Context context;

	RegisterVerifyCodeResponseHandler(VerifyCodeCallback callback,
			Context context) {
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void onResult(Throwable e, long requestTime,
			EntityResponse<String> response) {
		// A failed request passes the exception message with a null code, or only shows a short
		// toast when there is no callback.
		if (e != null) {
			if(callback != null){
				callback.onVerifyCodeResult(e.getMessage(), null);
			}else{
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		} else {
			
			if(callback != null){
				// Both branches pass the server message, so on success the message need not be
				// empty; callers should test the code for null instead.
				if(response.getObject() != null)
					callback.onVerifyCodeResult(response.getMsg(), response.getObject());
				else
					callback.onVerifyCodeResult(response.getMsg(), null);
			}
		}
	}

}

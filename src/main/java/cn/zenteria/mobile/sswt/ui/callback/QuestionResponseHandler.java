/*
 * Adapts the HTTP client's reply for the password-recovery question to the caller's
 * ResultCallback, as a message plus an optional question String.
 */
package cn.zenteria.mobile.sswt.ui.callback;

import android.content.Context;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;

/**
 * 获取登录密码忘记问题处理类.
 * 
 */
class QuestionResponseHandler implements EntityCallback<String> {
	
	private final ResultCallback callback;

	/**
	 * Used only to show a toast when no callback was supplied.
	 */
	private final Context context;
	
	QuestionResponseHandler(ResultCallback callback,
			Context context) {
		this.callback = callback;
		this.context = context;
	}
	
	@Override
	public void onResult(Throwable e, long requestTime,
			EntityResponse<String> response) {
		// A failed request passes the exception message with a null result, or only shows a toast
		// when there is no callback.
		if (e != null) {
			if(callback != null){
				callback.onResult(e.getMessage(), null);
			}else{
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		} else {
			if(callback != null){
				// A missing question counts as failure and forwards the server message; a present
				// one comes with an empty message.
				if(response.getObject() != null)
					callback.onResult("", response.getObject());
				else
					callback.onResult(response.getMsg(), null);
			}
		}		
	}

}

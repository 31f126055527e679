/*
 * Adapts the HTTP client's pay-password-update reply to the caller's ResultCallback, as a message
 * plus an optional String.
 */
package cn.zenteria.mobile.sswt.ui.callback;

import android.content.Context;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;

/**
 * 更新支付密码回调处理类.
 * 
 */
class PayPasswordUpdateResponseHandler implements EntityCallback<String> {
	
	private final ResultCallback callback;

	/**
	 * Used only to show a toast when no callback was supplied.
	 */
	private final Context context;
	
	PayPasswordUpdateResponseHandler(ResultCallback callback,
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
				// A null object counts as failure and forwards the server message; a non-null
				// object comes with an empty message.
				if(response.getObject() != null)
					callback.onResult("", response.getObject());
				else
					callback.onResult(response.getMsg(), null);
			}
		}		
	}

}

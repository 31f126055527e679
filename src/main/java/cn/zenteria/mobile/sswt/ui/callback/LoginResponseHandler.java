/*
 * Adapts the HTTP client's login reply to a LoginCallback and, on success, stores the returned
 * member locally before telling the caller.
 */
package cn.zenteria.mobile.sswt.ui.callback;

import android.content.Context;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.MemberInfo;

/**
 * 用户登录回调处理类.
 * 
 */
class LoginResponseHandler implements EntityCallback<MemberInfo>{
	
	private final LoginCallback loginCallback;
	
	/**
	 * Serves both as the toast context and as the argument to saveMemberInfo.
	 */
	private final Context context;
	
	LoginResponseHandler(LoginCallback loginback, Context context) {
		this.loginCallback = loginback;
		this.context = context;
	}

	@Override
	public void onResult(Throwable e, long requestTime,
			EntityResponse<MemberInfo> response) {
		// A failed request passes the exception message with a null member, or shows it as a toast
		// when there is no callback.
		if(e != null){
			if(loginCallback != null){
				loginCallback.onLoginResult(e.getMessage(), null);
			}else{
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}else{
			if(loginCallback != null){
				if(response.getObject() != null){
					// Saving first means that code running inside onLoginResult already finds the
					// new member through getMemberInfo. This step sits in the branch that needs a
					// non-null callback.
					AccountApi.saveMemberInfo(context, response.getObject());
					loginCallback.onLoginResult("", response.getObject());
				}
				else
					loginCallback.onLoginResult(response.getMsg(), null);
			}
		}
	}

}

/*
 * Verify-code callback that closes the activity's progress dialog and shows the server's message
 * as a short toast, without reading the data argument.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.widget.Toast;

import cn.zenteria.mobile.sswt.ui.callback.VerifyCodeCallback;

/**
 * 关闭进度框并提示返回消息的回调
 */
class ForgetPassWordFailCallback implements VerifyCodeCallback {
	final ForgetPassWordActivity activity;

	ForgetPassWordFailCallback(ForgetPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onVerifyCodeResult(String message, String data) {
		this.activity.dismissProgressDialog();
		Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
	}
}

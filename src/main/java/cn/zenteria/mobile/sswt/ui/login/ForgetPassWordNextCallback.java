/*
 * Handles the result of checking the forgot-password verification code, opening the password page
 * that matches the activity's tag or toasting the message.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.zenteria.mobile.sswt.ui.callback.VerifyCodeCallback;

/**
 * 校验结果回调：成功时按标记跳转到对应的密码设置页面，失败时提示消息
 */
class ForgetPassWordNextCallback implements VerifyCodeCallback {
	private final String mobileNumber;
	final ForgetPassWordActivity activity;

	ForgetPassWordNextCallback(ForgetPassWordActivity activity,
			String mobileNumber) {
		this.activity = activity;
		this.mobileNumber = mobileNumber;

	}

	@Override
	public void onVerifyCodeResult(String message, String resultCode) {
		this.activity.dismissProgressDialog();
		Intent intent = new Intent();
		// Any non-null result code counts as success, including an empty string.
		if (resultCode != null) {
			if (!TextUtils.isEmpty(this.activity.tag)) {
				// The "login" and "forget" tags both open SettingPassWordActivity, and "setting"
				// opens RegisterPassActivity. The "forget" check is a separate if, but it only
				// matches tags the chain above did not.
				if ("login".equals(this.activity.tag)) {
					// 忘记登录密码
					intent.setClass(this.activity, SettingPassWordActivity.class);
				} else if ("setting".equals(this.activity.tag)) {
					intent.setClass(this.activity, RegisterPassActivity.class);
				}
				if ("forget".equals(this.activity.tag)) {
					// 忘记支付密码
					intent.setClass(this.activity, SettingPassWordActivity.class);
				}
			}
			// Both target activities read these two extras in initContent to pick their title and
			// which form to show.
			intent.putExtra("mobileNumber", this.mobileNumber);
			intent.putExtra("tag", this.activity.tag);
			this.activity.startActivity(intent);
		} else {
			Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Drives the countdown on the forgot-password screen's verification-code button, locking the
 * button while the timer runs and re-enabling it with a retry label once time runs out.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.os.CountDownTimer;

/**
 * 获取验证码倒计时控件相关设置的类
 */
class ForgetCodeCountDownTimer extends CountDownTimer {
	final ForgetPassWordActivity activity;

	public ForgetCodeCountDownTimer(ForgetPassWordActivity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		this.activity.codeButton.setText("重新获取");
		this.activity.codeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		this.activity.codeButton.setClickable(false);
		// Integer division truncates, so 59,400 ms left shows as 59 seconds.
		this.activity.codeButton.setText(millisUntilFinished / 1000L + "秒");
	}
}

/*
 * Countdown that locks RegisterActivity's code button and shows the seconds left on each tick.
 * When time runs out it makes the button clickable again with a retry label.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.os.CountDownTimer;

class VerifyCodeTimer extends CountDownTimer {

    final RegisterActivity activity;

    public VerifyCodeTimer(RegisterActivity context, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = context;

    }

    @Override
    public void onFinish() {
        this.activity.codeButton.setText("重新获取");
        this.activity.codeButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.codeButton.setClickable(false);
        // Integer division truncates, so 59800 ms shows 59.
        this.activity.codeButton.setText(millisUntilFinished / 1000 + "秒");
    }
}

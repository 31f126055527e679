/*
 * Countdown for MissionDetailActivity that writes the remaining time, as formatted by the
 * activity's formatTime, into its timerView on every tick.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.os.CountDownTimer;

class MissionCountDownTimer extends CountDownTimer{
    final MissionDetailActivity activity;

    MissionCountDownTimer(MissionDetailActivity _activity,long millisInFuture, long countDownInterval) {
        super(millisInFuture,countDownInterval);
        activity = _activity;
    }

    @Override
    public void onFinish() {
        // onTick is not called with zero time left, so the final zero reading is set here.
        activity.timerView.setText("00:00:00");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.timerView.setText(activity.formatTime(millisUntilFinished));
    }
}

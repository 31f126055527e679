/*
 * Timer task that posts message code 257 to PlayGameActivity's handler on each run, moving the
 * work from the timer thread onto the handler's thread.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.os.Message;

import java.util.TimerTask;

// 轮询
class PlayGameCheckTask extends TimerTask { // 定时器任务(刷新)
    final PlayGameActivity activity;

    PlayGameCheckTask(PlayGameActivity _activity){
        activity = _activity;
    }

    @Override
    public void run() {
        Message message = activity.handler.obtainMessage();
        message.what = 257;
        activity.handler.sendMessage(message);
    }
}

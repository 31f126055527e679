/*
 * Timer task that posts message code 256 to PlayGameActivity's handler on each run, so the tick is
 * handled on the handler's thread and not on the timer's.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.os.Message;

import java.util.TimerTask;

// 轮询
class PlayGameTickTask extends TimerTask { // 定时器任务(刷新)
    final PlayGameActivity activity;

    PlayGameTickTask(PlayGameActivity _activity){
        activity = _activity;
    }

    @Override
    public void run() {
        Message message = activity.handler.obtainMessage();
        message.what = 256;
        activity.handler.sendMessage(message);
    }
}

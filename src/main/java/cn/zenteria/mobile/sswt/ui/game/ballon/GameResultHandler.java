/*
 * Steers the prize rounds of PlayGameActivity by message code: 256 redraws the grid from the
 * stored resultInfo at the adapter's selected position and queues the next round, 257 asks the
 * server again using the game's prize image, member ID and login token, 258 is ignored, and any
 * other code toasts the bundle's "message".
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

// GameResultHandler类专门用于处理接收服务器返回抽奖结果
	class GameResultHandler extends Handler {
		final PlayGameActivity activity;

		GameResultHandler(PlayGameActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
				case 256:
					// 得到gridview里被选择的内容的position位置
					int selectedPosition = activity.adapter.getSelectedPosition();
					activity.updatePrizes(activity.resultInfo, selectedPosition);
					// 延时执行下一轮任务
					activity.scheduleNextRound();
					break;

				case 257:
					// 重新请求抽奖结果
					activity.loadGameResult(activity.game.getPrizeImage(), activity.game.getMemberId(), activity.game.getLoginToken());
					break;

				case 258:
					break;

				default:
					Bundle extras = msg.getData();
					if (extras != null) {
						Toast.makeText(activity, extras.getString("message"), Toast.LENGTH_SHORT).show();
					}
					break;
			}
		}
	}

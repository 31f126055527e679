/*
 * Close button handler that always returns RESULT_OK with no data, so PlayGameActivity refreshes
 * its coin and darts labels from the shared game object.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.app.Activity;
import android.view.View;

// 关闭购买游戏道具页面
	class BuyDartsCloseListener implements View.OnClickListener {
		final BuyDartsActivity activity;

		BuyDartsCloseListener(BuyDartsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.setResult(Activity.RESULT_OK, null);
			activity.finish();
		}
	}

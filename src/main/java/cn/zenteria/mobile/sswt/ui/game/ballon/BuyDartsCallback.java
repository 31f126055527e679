/*
 * Handles the reply to a dart purchase made from BuyDartsActivity: it always hides the progress
 * dialog first, then either applies the returned coin and darts counts to the shared game or shows
 * a toast with the failure.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.BuyDartsResultInfo;

class BuyDartsCallback implements EntityCallback<BuyDartsResultInfo> {
		final BuyDartsActivity activity;

		BuyDartsCallback(BuyDartsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onResult(Throwable ex, long elapsed, EntityResponse<BuyDartsResultInfo> response) {
			activity.dismissProgressDialog();
			// On success, the new coin and darts counts are written to game. PlayGameActivity
			// reads those values after RESULT_OK.
			if (ex == null) {
				// A null response without an exception is still treated as a failed purchase, and
				// the screen stays open in every case.
				if (response != null) {
					BuyDartsResultInfo result = response.getObject();
					activity.game.setCoinNum(result.getV());
					activity.game.setDartsCount(result.getPc());
					activity.coinNumView.setText(activity.game.getCoinNum());
				} else {
					Toast.makeText(activity, "购买失败！", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}

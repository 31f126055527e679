/*
 * Handles the mission-item reply for GameCaptureActivity once the progress dialog is closed. A
 * task status of "FINISHED" opens MissionDetailActivity in the completed state and then finishes
 * the capture screen; any other status or a null response just finishes it. An exception shows its
 * message and leaves the screen open.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.content.Intent;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.MissionItemInfo;

class MissionCaptureCallback implements EntityCallback<MissionItemInfo> {
		final GameCaptureActivity captureActivity;

		MissionCaptureCallback(GameCaptureActivity captureActivity) {
			this.captureActivity = captureActivity;
		}

		@Override
		public void onResult(Throwable ex, long elapsed, EntityResponse<MissionItemInfo> response) {
			captureActivity.dismissProgressDialog();
			if (ex == null) {
				if (response != null) {
					MissionItemInfo result = response.getObject();
					if (result.getTaskStatus().equals("FINISHED")) {
						Intent intent = new Intent();
						intent.putExtra("mission_state", "mission_complete");
						// 传递点击事件的position到MissionDetailActivity
						intent.putExtra("position", captureActivity.getIntent().getIntExtra("position", -1));
						// enter_flag is set to 1 on this path only; the position above falls back
						// to -1 when the capture screen's intent lacks it.
						intent.putExtra("enter_flag", 1);
						intent.setClass(captureActivity, MissionDetailActivity.class);
						captureActivity.startActivity(intent);
						captureActivity.finish();
					} else {
						captureActivity.finish();
					}
				} else {
					captureActivity.finish();
				}
			} else {
				Toast.makeText(captureActivity, ex.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}

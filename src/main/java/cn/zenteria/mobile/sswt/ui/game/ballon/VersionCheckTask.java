/*
 * Prepares game resources off the UI thread, then starts the game on it. doInBackground fetches
 * the archive if needed, unzips it for the first GameVersionInfo and saves its version to
 * preferences; onPostExecute closes the progress dialog, initialises the game from the config
 * string, binds a new adapter to the grid and requests the first result, or finishes the activity
 * when the result is null.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zenteria.mobile.sswt.ui.game.ballon.adapter.GamePrizeAdapter;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.GameVersionInfo;

// 检查版本
	class VersionCheckTask extends AsyncTask<GameVersionInfo, Void, GameVersionInfo> {
		final PlayGameActivity activity;

		VersionCheckTask(PlayGameActivity activity) {
			this.activity = activity;
		}

		@Override
		protected GameVersionInfo doInBackground(GameVersionInfo... versionInfos) {
			GameVersionInfo info = versionInfos[0];
			BallonResources.updateResources(activity.version, info);

			SharedPreferences.Editor editor = activity.prefs.edit();
			// Extraction errors are caught inside BallonResources, so this version is saved
			// whether or not the unzip succeeded.
			editor.putString("version", info.getVersion());
			editor.commit();
			return info;
		}

		@Override
		protected void onPostExecute(GameVersionInfo result) {
			super.onPostExecute(result);
			activity.dismissProgressDialog();
			if (result != null) {
				activity.game.initGame(activity.memberId, activity.memberToken, result.getConfigString());
				// 完成gridview的data和adapter之间的绑定
				activity.adapter = new GamePrizeAdapter(activity, activity.game.getPrizeItems());
				activity.gridView.setAdapter(activity.adapter);
				activity.loadGameResult(activity.game.getPrizeImage(), activity.memberId, activity.memberToken);
			} else {
				activity.finish();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}

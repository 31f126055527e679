/*
 * Receives GameRulesActivity's game-list reply. On success it stores the items through that
 * activity's GameAppsStore, on failure it shows the error message as a toast, and either way it
 * dismisses the activity's progress dialog.
 */
package cn.zenteria.mobile.sswt.ui.game;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.GameAppsInfo;

import java.util.List;

class RulesLoadGamesCallback implements ListCallback<GameAppsInfo> {
	final GameRulesActivity activity;

	RulesLoadGamesCallback(GameRulesActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable e, long count, ListResponse<GameAppsInfo> response) {
		if (e == null) {
			// response is read only when no error came back, and saveGames ignores a null or empty
			// item list, so the old cache stays.
			List<GameAppsInfo> items = response.getItems();
			activity.gameStore.saveGames(items);
		} else {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
		activity.dismissProgressDialog();
	}
}

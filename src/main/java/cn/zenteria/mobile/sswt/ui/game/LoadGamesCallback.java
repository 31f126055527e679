/*
 * Receives GameActivity's game-list reply. On success it stores the items through the activity's
 * GameAppsStore, on failure it shows the error message as a toast, and in both cases it dismisses
 * the activity's progress dialog.
 */
package cn.zenteria.mobile.sswt.ui.game;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.GameAppsInfo;

import java.util.List;

class LoadGamesCallback implements ListCallback<GameAppsInfo> {
	final GameActivity activity;

	LoadGamesCallback(GameActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable e, long count, ListResponse<GameAppsInfo> response) {
		if (e == null) {
			// response is read only when no error was given, and a null or empty item list is
			// ignored by saveGames.
			List<GameAppsInfo> items = response.getItems();
			activity.gameStore.saveGames(items);
		} else {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
		activity.dismissProgressDialog();
	}
}

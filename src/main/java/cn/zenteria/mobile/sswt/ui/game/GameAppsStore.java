/*
 * Caches the server's game list in the local database and looks up one record by game type. The
 * game screens use it to decide how to launch a game without waiting for the network.
 */
package cn.zenteria.mobile.sswt.ui.game;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.model.GameAppsInfo;

import java.util.List;

public class GameAppsStore {

	public GameAppsInfo findByGameType(String gameType) {

		List<GameAppsInfo> gameinfos = DBHelper.getInstance().query(GameAppsInfo.class, "gameType = ? ",
				new String[] { gameType });

		// Returns the first match, or a new empty GameAppsInfo when none matches, so callers never
		// get null.
		return gameinfos != null && gameinfos.size() > 0 ? gameinfos.get(0) : new GameAppsInfo();
	}

	public void saveGames(List<GameAppsInfo> gameinfos) {
		// A null or empty list keeps the old records instead of clearing them.
		if (gameinfos == null || gameinfos.size() == 0) {
			return;
		}
		// 清空旧记录后写入新的游戏列表
		DBHelper db = DBHelper.getInstance();
		// Clearing and re-inserting run inside one transaction, so the old rows are replaced as a
		// single unit.
		db.beginTransaction();
		db.deleteAll(GameAppsInfo.class);
		for (GameAppsInfo gameinfo : gameinfos) {
			db.save(gameinfo);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

}

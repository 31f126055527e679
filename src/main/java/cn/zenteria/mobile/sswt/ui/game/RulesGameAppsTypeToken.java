/*
 * Captures the generic type ListResponse<GameAppsInfo> as a subclass, so
 * GameRulesActivity.loadGames can tell the HTTP client how to parse the game list.
 */
package cn.zenteria.mobile.sswt.ui.game;

import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.GameAppsInfo;

import com.google.gson.reflect.TypeToken;

class RulesGameAppsTypeToken extends TypeToken<ListResponse<GameAppsInfo>> {
	final GameRulesActivity activity;

	RulesGameAppsTypeToken(GameRulesActivity activity) {
		super();
		this.activity = activity;
	}
}

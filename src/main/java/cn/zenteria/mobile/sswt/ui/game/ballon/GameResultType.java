/*
 * TypeToken whose getType() gives EntityResponse<GameResultInfo>; loadGameResult passes it to
 * HttpClient.request so game-result replies are parsed into that type.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.GameResultInfo;

import com.google.gson.reflect.TypeToken;

class GameResultType extends TypeToken<EntityResponse<GameResultInfo>> {
	final PlayGameActivity activity;

	GameResultType(PlayGameActivity activity) {
		this.activity = activity;
	}
}

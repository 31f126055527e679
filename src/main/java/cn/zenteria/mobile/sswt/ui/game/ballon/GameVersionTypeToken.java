/*
 * Gson type token that captures EntityResponse<GameVersionInfo> as a runtime type, so a reply can
 * be parsed into that generic shape.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.GameVersionInfo;

import com.google.gson.reflect.TypeToken;

// 游戏版本查询
class GameVersionTypeToken extends TypeToken<EntityResponse<GameVersionInfo>> {
    final PlayGameActivity activity;
    GameVersionTypeToken(PlayGameActivity _activity) {
        activity = _activity;
    }
}

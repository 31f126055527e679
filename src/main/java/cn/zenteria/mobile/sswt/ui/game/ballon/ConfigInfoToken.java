/*
 * Subclassing TypeToken keeps ConfigInfo as the captured type, so getType() can return it at
 * runtime.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import cn.zenteria.mobile.sswt.ui.game.ballon.entity.ConfigInfo;

import com.google.gson.reflect.TypeToken;

class ConfigInfoToken extends TypeToken<ConfigInfo> {
	// 解析ConfigInfo所用的类型
	final BallonGame game;

	ConfigInfoToken(BallonGame game) {
		this.game = game;
	}
}

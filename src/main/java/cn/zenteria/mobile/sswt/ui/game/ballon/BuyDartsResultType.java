/*
 * Gson TypeToken subclass whose getType() returns the full generic type
 * EntityResponse<BuyDartsResultInfo>, which a plain class literal cannot express.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.BuyDartsResultInfo;

import com.google.gson.reflect.TypeToken;

// 购买游戏道具请求返回内容的类型
	class BuyDartsResultType extends TypeToken<EntityResponse<BuyDartsResultInfo>> {
		final BuyDartsActivity activity;

		BuyDartsResultType(BuyDartsActivity activity) {
			this.activity = activity;
		}
	}

/*
 * getType() yields EntityResponse<MissionItemInfo>, the reply type that MissionCaptureCallback
 * receives, so the generic response can be parsed with Gson.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.MissionItemInfo;

import com.google.gson.reflect.TypeToken;

// 加载任务项的类型Type
	class MissionItemType extends TypeToken<EntityResponse<MissionItemInfo>> {
		final GameCaptureActivity captureActivity;

		MissionItemType(GameCaptureActivity captureActivity) {
			this.captureActivity = captureActivity;
		}
	}

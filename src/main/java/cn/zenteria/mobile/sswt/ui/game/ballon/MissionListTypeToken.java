/*
 * Gson type token capturing ListResponse<MissionItemInfo> at runtime, so MissionActivity's
 * mission-list reply can be parsed into that generic type.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.MissionItemInfo;

import com.google.gson.reflect.TypeToken;

/**
 * 任务列表的Gson类型
 */
class MissionListTypeToken extends TypeToken<ListResponse<MissionItemInfo>>{
    final MissionActivity activity;

    MissionListTypeToken(MissionActivity _activity) {
        activity = _activity;
    }
}

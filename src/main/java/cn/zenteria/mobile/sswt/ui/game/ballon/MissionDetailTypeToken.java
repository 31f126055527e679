/*
 * Gson type token capturing ListResponse<MissionItemInfo> at runtime, so a mission-list reply for
 * MissionDetailActivity can be parsed into that generic type.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.MissionItemInfo;

import com.google.gson.reflect.TypeToken;

class MissionDetailTypeToken extends TypeToken<ListResponse<MissionItemInfo>>{
    final MissionDetailActivity activity;

    MissionDetailTypeToken(MissionDetailActivity _activity){
        activity = _activity;
    }
}

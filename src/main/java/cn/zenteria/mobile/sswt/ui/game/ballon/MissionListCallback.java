/*
 * Fills MissionActivity's mission list from a list reply. After hiding the progress dialog, it
 * stores the items on the game, wraps them in a new MissionAdapter and sets that adapter on the
 * list view. A null response or an error is shown as a toast.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.ui.game.ballon.adapter.MissionAdapter;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.MissionItemInfo;

class MissionListCallback implements ListCallback<MissionItemInfo>{
    final MissionActivity activity;

    MissionListCallback(MissionActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onResult(Throwable error, long tag,ListResponse<MissionItemInfo> response) {
        activity.dismissProgressDialog();
        if(error == null){
            if(response !=null){
                activity.game.setMissions(response.getItems()); // 保存任务列表
                // Every successful reply builds a fresh adapter that replaces any earlier one,
                // rather than updating the old adapter in place.
                activity.missionAdapter = new MissionAdapter(activity,response.getItems());
                activity.missionList.setAdapter(activity.missionAdapter);
            }else{
                Toast.makeText(activity, "获取任务列表失败！", Toast.LENGTH_SHORT).show();
            }
        }
        else{
            Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

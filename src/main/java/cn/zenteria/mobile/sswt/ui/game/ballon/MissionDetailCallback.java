/*
 * Handles the reply to the mission request sent from MissionDetailActivity: it hides the progress
 * dialog, then either returns to MissionActivity or toasts the error.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.content.Intent;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.MissionItemInfo;

/**
 * 返回任务列表界面
 */
class MissionDetailCallback implements ListCallback<MissionItemInfo>{
    final MissionDetailActivity activity;

    MissionDetailCallback(MissionDetailActivity _activity){
        activity = _activity;
    }

    @Override
    public void onResult(Throwable throwable, long l, ListResponse<MissionItemInfo> misstionListResponse) {
        activity.dismissProgressDialog();
        if(throwable == null){
            // The list contents are not read; any non-null response counts as success, and a null
            // one leaves the user on this screen.
            if(misstionListResponse != null){
                // 转到任务列表界面
                Intent intent = new Intent();
                intent.setClass(activity,MissionActivity.class);
                // With CLEAR_TOP, if a MissionActivity is already in the task, every activity
                // above it is closed, including this detail screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        }
        else{
            Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Handles the reply to the game-version query for PlayGameActivity: a returned GameVersionInfo
 * goes to a new VersionCheckTask, a null response closes the page, and an error is shown as a
 * toast.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.GameVersionInfo;

// 游戏版本
class GameVersionCallback implements EntityCallback<GameVersionInfo>{
    final PlayGameActivity activity;

    GameVersionCallback(PlayGameActivity _activity){
        activity = _activity;
    }

    @Override
    public void onResult(Throwable throwable, long l, EntityResponse<GameVersionInfo> versionInfoEntityResponse) {
        if(throwable==null)
        {
            if(versionInfoEntityResponse !=null)
            {
                GameVersionInfo gvi = versionInfoEntityResponse.getObject();
                // Only this branch leaves the progress dialog open; the other two branches dismiss
                // it before returning.
                new VersionCheckTask(activity).execute(gvi);
            }
            else // 页面关闭
            {
                activity.dismissProgressDialog();
                activity.finish();
            }
        }
        else
        {
            activity.dismissProgressDialog();
            Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

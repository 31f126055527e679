/*
 * Handles the reply to a game-result request made by PlayGameActivity. On success it stores the
 * returned GameResultInfo on the activity, copies the round, coins, darts and task counts into the
 * activity's game, marks the game READY and redraws the prizes. On failure it toasts the error
 * message.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.GameResultInfo;

class GameResultCallback implements EntityCallback<GameResultInfo>{
    final PlayGameActivity activity;

    GameResultCallback(PlayGameActivity _activity){
        activity = _activity;
    }

    @Override
    public void onResult(Throwable throwable, long l, EntityResponse<GameResultInfo> gameResultInfoEntityResponse) {
        // Dismissed first, so the dialog closes on success and on error alike.
        activity.dismissProgressDialog(); // 停止进度条
        if(throwable==null)
        {
            if(gameResultInfoEntityResponse !=null)
            {
                activity.resultInfo = gameResultInfoEntityResponse.getObject();
                // 更新gameInfo
                activity.game.setRoundId(activity.resultInfo.getRoundId()); // 轮次
                activity.game.setCoinNum(activity.resultInfo.getCoins()); // 金币数量
                activity.game.setDartsCount(activity.resultInfo.getDartsCount()); // 飞镖数量
                activity.game.setTaskCount(activity.resultInfo.getTaskCount()); // 任务数量
                activity.game.setState(BallonGame.GAME_STATE.READY);
            }
            // Runs whenever there is no error, so a null response redraws the resultInfo kept from
            // an earlier call; -1 takes the place of the tapped index that
            // PlayGameItemClickListener passes.
            activity.updatePrizes(activity.resultInfo,-1); // 刷新数据
        }
        else
            Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

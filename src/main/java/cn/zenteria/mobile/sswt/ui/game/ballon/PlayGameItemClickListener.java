/*
 * Reacts to taps on PlayGameActivity's prize items. In READY state with darts left, it marks the
 * tapped cell, redraws the prizes, moves the game to SHOW_RESULT and schedules a refresh. With no
 * darts left it prompts a purchase, and in ERROR state it shows the load failure.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.view.View;
import android.widget.AdapterView;

class PlayGameItemClickListener implements AdapterView.OnItemClickListener{
    final PlayGameActivity activity;
    PlayGameItemClickListener(PlayGameActivity _activity){
        activity = _activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if(activity.game.getState()== BallonGame.GAME_STATE.READY)
        {
            // The dart count is held as a string, so a non-numeric value makes parseInt throw
            // NumberFormatException.
            if (Integer.parseInt(activity.game.getDartsCount()) > 0) // 有攻击机会
            {
                activity.adapter.setSelectedPosition(i); // 记录点击的下标
                activity.updatePrizes(activity.resultInfo,i);
                activity.game.setState(BallonGame.GAME_STATE.SHOW_RESULT);
                activity.scheduleRefresh();
            } else
                activity.showBuyPrompt();
        }
        else if(activity.game.getState() == BallonGame.GAME_STATE.ERROR)
            activity.showLoadFailure();
    }
}

/*
 * Caches the foreground image, prize image and value text of one prize-grid cell, so
 * GamePrizeAdapter can rebind them without findViewById.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 奖品GridView列表项的视图Holder对象
 */
class GamePrizeViewHolder{
    final GamePrizeAdapter adapter;

    ImageView fgImage;
    ImageView resultImage;
    TextView valueText;
    GamePrizeViewHolder(GamePrizeAdapter _adapter){
        adapter = _adapter;
        fgImage = null;
        resultImage = null;
        valueText = null;
    }
}

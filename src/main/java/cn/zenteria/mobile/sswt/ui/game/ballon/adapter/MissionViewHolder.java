/*
 * Caches the bounty, logo, name, status and second-name views of one mission row, so
 * MissionAdapter can rebind them without lookups.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 任务列表适配器视图Holder对象
 */
class MissionViewHolder {
    final MissionAdapter adapter;
    TextView bountyView;
    ImageView logoImage;
    TextView nameView;
    TextView chromometer;
    TextView name1View;

    MissionViewHolder(MissionAdapter _adapter){
        adapter = _adapter;
    }
}

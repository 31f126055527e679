/*
 * Marks the tapped mall as the selection. The mall's id is stored on the host activity and passed
 * to the adapter, and the adapter is then told to redraw so the selection flag moves to that row.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import android.view.View;
import android.widget.AdapterView;

import cn.zenteria.mobile.sswt.model.MallInfo;

/**
 * 商场列表项点击处理，记录并标记选中的商场
 */
class SelectMallItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * 构建一个用于指示事件处理所在的Activity；
     * 
     * @param activity
     */
    SelectMallItemClickListener(final SelectMallActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 模块所在的活动界面；
     */
    final SelectMallActivity activity;

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id) {
        // Positions are shifted by one, so tapping position 1 selects the mall at index 0.
        MallInfo mallInfo = activity.malls.get(position - 1);
        activity.mallId = mallInfo.getId();
        activity.adapter.setSelectedMallId(activity.mallId);
        activity.adapter.notifyDataSetChanged();
    }

}

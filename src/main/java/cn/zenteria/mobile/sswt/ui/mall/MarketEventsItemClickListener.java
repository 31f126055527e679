/*
 * Opens the detail screen for a tapped promotion row, passing that promotion's id under the extra
 * key promotion_id.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zenteria.mobile.sswt.model.PromotionInfo;

/**
 * 点击每个促销活动项的事件处理
 */
class MarketEventsItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * 构建一个用于指示事件处理所在宿主的指示器；
     * 
     * @param activity
     */
    MarketEventsItemClickListener(final MarketEventsActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 模块活动界面；
     */
    final MarketEventsActivity activity;

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id) {
        // The clicked position is reduced by one before the adapter lookup, so position 1 opens
        // item 0 and position 3 opens item 2.
        PromotionInfo promotionInfo = (PromotionInfo) activity.adapter.getItem(position - 1);
        Intent intent = new Intent();
        intent.putExtra("promotion_id", promotionInfo.getId());
        intent.setClass(activity, MarketEventsDetailActivity.class);
        activity.startActivity(intent);
    }

}

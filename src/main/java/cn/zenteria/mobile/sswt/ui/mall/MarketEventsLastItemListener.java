/*
 * Loads the next page of promotions when the list is scrolled to its end, using the page data the
 * activity already holds. It marks the list as refreshing, so later end-of-list events are ignored
 * until the page callback completes the refresh. On the last page it only toasts a no-more-data
 * message.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import android.widget.Toast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase;
import cn.zenteria.mobile.sswt.R;

/**
 * “上拉刷新”滑动到最后一项时候的处理
 */
class MarketEventsLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {

    /**
     * @param activity
     *            构建一个指示器，用于指示集合了事件处理的宿主；
     */
    MarketEventsLastItemListener(final MarketEventsActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 保存本事件响应所在的宿主Activity
     */
    final MarketEventsActivity activity;

    /**
     * 列表滑动到最后一行时会触发该方法
     */
    @Override
    public void onLastItemVisible() {
        if (activity.pageData == null || activity.listView.isRefreshing()) {
            // 首页尚未加载完成，或正在加载中，不重复请求
            return;
        }
        if (activity.pageData.isLastPage() == false) {
            // The next page number and the page size both come from the current page, so each
            // request continues where the last response ended.
            activity.loadEvents(null, activity.pageData.getNextPage(),
                    activity.pageData.getPageSize());
            // 通知PullToRefreshListView组件正在刷新数据
            activity.listView.setRefreshing(true);
        } else {
            // 提示没有更多数据；
            Toast.makeText(activity, R.string.no_more_databse, Toast.LENGTH_SHORT).show();
        }
    }

}

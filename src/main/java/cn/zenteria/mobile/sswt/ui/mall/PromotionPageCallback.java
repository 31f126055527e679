/*
 * Handles each page of promotions returned for the market events list. It closes the progress
 * dialog, stores the page on the activity and appends its items to the shared list behind the
 * adapter; on error it toasts the message instead. Both branches end any pull-to-refresh state,
 * and the last-item listener relies on that before it requests the next page.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.PromotionInfo;

/**
 * 业务请求回调，通知UI处理列表数据；
 */
class PromotionPageCallback implements PageCallback<PromotionInfo> {

    /**
     * 构建一个用于指示事件处理所在宿主的指示器；
     * 
     * @param activity
     */
    PromotionPageCallback(final MarketEventsActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 模块活动界面；
     */
    final MarketEventsActivity activity;

    @Override
    public void onResult(final Throwable e, final long id,
            final PageResponse<PromotionInfo> pageResponse) {

        activity.dismissProgressDialog();

        if (e == null) {
            // 获取页面数据；
            activity.pageData = pageResponse.getPage();
            if (activity.pageData != null) {
                // Items are appended, not replaced, so each loaded page extends the list that is
                // already shown.
                activity.promotions.addAll(activity.pageData.getList());
                activity.adapter.notifyDataSetChanged();
            }
            // 当状态为"正在刷新"时，需要执行刷新完成方法；
            if (activity.listView.isRefreshing()) {
                activity.listView.onRefreshComplete();
            }
        } else {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            // 当状态为"正在刷新"时，需要执行刷新完成方法；
            if (activity.listView.isRefreshing()) {
                activity.listView.onRefreshComplete();
            }
        }

    }
}

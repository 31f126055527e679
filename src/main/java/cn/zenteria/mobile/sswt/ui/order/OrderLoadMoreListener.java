/*
 * Runs when the last list row becomes visible: using the orderPage stored by OrderListCallback, it
 * requests the next page and shows the refresh indicator, or toasts that there is no more data.
 */
package cn.zenteria.mobile.sswt.ui.order;

import cn.zenteria.mobile.library.widgets.Toast;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import cn.zenteria.mobile.sswt.R;

class OrderLoadMoreListener implements OnLastItemVisibleListener {

	final OrderActivity activity;
	
	OrderLoadMoreListener(OrderActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onLastItemVisible() {
		if (activity.orderPage != null) {
			if (!activity.orderPage.isLastPage()) {
				// While refreshing, a page request is still pending, so a second one is skipped
				// until onRefreshComplete runs.
				if (activity.listView.isRefreshing()) {
					return;
				}
				activity.loadOrders(activity.loginToken, activity.orderPage.getNextPage(), activity.orderPage.getPageSize());
				activity.listView.setRefreshing();
			} else {
				// On the last page the toast appears only when there is more than one page in
				// total.
				if (activity.orderPage.getTotalPage() > 1 && activity != null) {
					Toast.makeText(activity, R.string.no_more_databse, Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			if (activity != null) {
				Toast.makeText(activity, R.string.no_more_databse, Toast.LENGTH_SHORT).show();
			}
		}
	}

}

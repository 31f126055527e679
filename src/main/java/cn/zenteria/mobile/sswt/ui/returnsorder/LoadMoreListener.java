/*
 * Requests the next page of returns orders when the list's last row becomes visible, reading the
 * activity's page state and refresh flag.
 */
package cn.zenteria.mobile.sswt.ui.returnsorder;

import cn.zenteria.mobile.library.widgets.Toast;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import cn.zenteria.mobile.sswt.R;

class LoadMoreListener implements OnLastItemVisibleListener {
	final ReturnsOrderActivity activity;
	
	LoadMoreListener(ReturnsOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		if (activity.page != null) {
			if (activity.page.isLastPage() == false) {
				// A refresh in progress marks a load in flight, so the call is skipped.
				// setRefreshing below raises that flag for the new request.
				if (activity.listView.isRefreshing()) {
					return;
				}
				activity.loadOrders(activity.loginToken, activity.page.getNextPage(), activity.page.getPageSize());

				activity.listView.setRefreshing();
			}
			else {
				// The no-more-data toast appears only when there is more than one page in total.
				if (activity.page.getTotalPage() > 1)
					Toast.makeText(activity, R.string.no_more_databse, Toast.LENGTH_SHORT).show();
			}
		}
		else {
			// page is set only after a successful reply, so before that the same toast is shown.
			Toast.makeText(activity, R.string.no_more_databse, Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Requests the next page of the million-income list when its last row comes into view, or shows a
 * no-more-data toast once the last page is loaded.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import android.widget.Toast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import cn.zenteria.mobile.sswt.R;

class MillionIncomeLoadMoreListener implements OnLastItemVisibleListener {
	final MillionIncomeDetailedActivtiy activity;

	MillionIncomeLoadMoreListener(MillionIncomeDetailedActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		// A null page means no response has arrived yet, and refreshing means a request is still
		// running, so no second load starts.
		if (activity.page == null || activity.pullToRefreshView.isRefreshing()) {
			return;
		}
		if (!activity.page.isLastPage()) {
			activity.loadData(activity.queryKey, activity.page.getNextPage(), activity.page.getPageSize());
			// The refreshing state blocks further loads until the callback calls
			// onRefreshComplete.
			activity.pullToRefreshView.setRefreshing(true);
		} else {
			Toast.makeText(activity, R.string.no_more_databse, Toast.LENGTH_SHORT).show();
		}

	}

}

/*
 * Loads the next profit-detail page when the last row becomes visible. It passes the current date
 * range and both category values, so each page follows the active filters.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import android.widget.Toast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import cn.zenteria.mobile.sswt.R;

class ProfitDetailedLoadMoreListener implements OnLastItemVisibleListener {
	final ProfitDetailedActivtiy activity;

	ProfitDetailedLoadMoreListener(ProfitDetailedActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		// Skips the load when no page has arrived yet or a request is still running.
		if (activity.page == null || activity.pullToRefreshView.isRefreshing()) {
			return;
		}
		if (!activity.page.isLastPage()) {
			activity.loadData(activity.dailyStart, activity.dailyEnd,activity.profitCategoryOne,activity.profitCategoryTwo, activity.page.getNextPage(), activity.page.getPageSize());
			// Refreshing stays set until the callback's onRefreshComplete, so repeated last-item
			// events load only once.
			activity.pullToRefreshView.setRefreshing(true);
		} else {
			Toast.makeText(activity, R.string.no_more_databse, Toast.LENGTH_SHORT).show();
		}

	}

}

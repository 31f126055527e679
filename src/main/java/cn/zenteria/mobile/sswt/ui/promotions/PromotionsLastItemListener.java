/*
 * When the list's last row becomes visible, requests the next page. It skips this when no page has
 * loaded yet or a load is already running, and shows a no-more-data toast once the last page is
 * in. listView.isRefreshing serves as the in-flight flag: it is set here after the request starts
 * and cleared by PromotionsPageCallback.
 */
package cn.zenteria.mobile.sswt.ui.promotions;

import android.widget.Toast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import cn.zenteria.mobile.sswt.R;

/**
 * 滑动到最后自动加载数据
 */
class PromotionsLastItemListener implements OnLastItemVisibleListener {

	private final PromotionsActivity activity;

	PromotionsLastItemListener(PromotionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		if (activity.page == null || activity.listView.isRefreshing()) {
			return;
		}
		// For example, after page 2 of size 20 that is not the last page, this requests page
		// getNextPage with size 20.
		if (!activity.page.isLastPage()) {
			
			activity.loadPromotions(null, activity.page.getNextPage(),
					activity.page.getPageSize());

			activity.listView.setRefreshing(true);

		} else {
			Toast.makeText(activity, R.string.no_more_databse, Toast.LENGTH_SHORT)
					.show();
		}

	}
}

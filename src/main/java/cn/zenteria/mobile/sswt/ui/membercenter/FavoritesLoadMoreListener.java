/*
 * Drives paging for the favorites grid when its last item scrolls into view. It requests the next
 * page while more pages remain; otherwise it toasts that there is no more data.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.widget.Toast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import cn.zenteria.mobile.sswt.R;

class FavoritesLoadMoreListener implements OnLastItemVisibleListener {

	final FavoritesActivtiy activity;

	FavoritesLoadMoreListener(FavoritesActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		if (activity.page != null) {
			if (!activity.page.isLastPage()) {
				// Returning while a refresh runs avoids a second request for the same page;
				// FavoritesProductPageCallback clears this state when the response arrives.
				if (activity.gridView.isRefreshing()) {
					return;
				}
				activity.loadFavorites(activity.loginToken, activity.page.getNextPage(), activity.page.getPageSize());
				activity.gridView.setRefreshing();
			} else if (activity.page.getTotalPage() > 1 && activity != null) {
				Toast.makeText(activity, R.string.no_more_databse, Toast.LENGTH_SHORT).show();
			}
		} else {
			if (activity != null) {
				Toast.makeText(activity, R.string.no_more_databse, Toast.LENGTH_SHORT)
						.show();
			}
		}

	}
}

/*
 * Pages StoreListActivity's grid when its last item scrolls into view. If more pages remain and no
 * load is running, it requests the next page; otherwise it tells the user there is no more data.
 */
package cn.zenteria.mobile.sswt.ui.store;

import android.widget.Toast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import cn.zenteria.mobile.sswt.R;

// 加载更多事件
class LoadMoreListener implements OnLastItemVisibleListener {
	final StoreListActivity activity;
	LoadMoreListener(StoreListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onLastItemVisible() {
		if (activity.pageEntity != null) {
			// 不是最后一页
			if (!activity.pageEntity.isLastPage()){
				// A running refresh means a page request is already in flight, so returning here
				// keeps the same page from being requested twice.
				if (activity.gridView.isRefreshing()) {
					return;
				}
				// 下一屏数据
				activity.loadStorePage(activity.mallId, activity.category, new StringBuilder().append(activity.pageEntity.getNextPage()).toString(), "40");
				// Shows the refresh indicator. StorePageCallback clears it on every path.
				activity.gridView.setRefreshing();
			} else {
				// 判断是否超过一页
				if (activity.pageEntity.getTotalPage() > 1) {
					Toast.makeText(activity, R.string.no_more_databse, Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			// pageEntity is still null when no non-empty page has arrived yet.
			Toast.makeText(activity, R.string.no_more_databse, Toast.LENGTH_SHORT).show();
		}
		
	}
}

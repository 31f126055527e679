/*
 * Fetches the next product page when the grid's last item becomes visible. It tells the user when
 * there is nothing more to load.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase;
import cn.zenteria.mobile.sswt.R;

/**
 * 我的生活板块加载更多商品，监听listview是否移动到底部
 */
class MyLifeLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

	final MyLifeFragment myLifeFragment;

	MyLifeLoadMoreListener(MyLifeFragment myLifeFragment) {
		this.myLifeFragment = myLifeFragment;
	}

	@Override
	public void onLastItemVisible() {
		// A null page means the first load has not succeeded yet, and the toast in the else branch
		// is shown.
		if (myLifeFragment.pageEntity != null) {
			if (!myLifeFragment.pageEntity.isLastPage()) {
				// Skipped while a load is running. This guards against a second request for the
				// same page, because setRefreshing below stays on until CardProductPageCallback
				// calls onRefreshComplete.
				if (myLifeFragment.gridView.isRefreshing()) {
					return;
				}
				// The next page is requested with a page size of 20 and empty strings for the
				// other three arguments.
				myLifeFragment.loadProducts("", "", myLifeFragment.pageEntity.getNextPage(),
						20, "");

				myLifeFragment.gridView.setRefreshing();
			} else {
				// At the last page the toast only appears when there was more than one page. For
				// example, totalPage 1 gives no toast, while totalPage 3 on page 3 does.
				if (myLifeFragment.pageEntity.getTotalPage() > 1) {
					Toast.makeText(myLifeFragment.getActivity(), R.string.no_more_databse,
							Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			Toast.makeText(myLifeFragment.getActivity(), R.string.no_more_databse, Toast.LENGTH_SHORT)
					.show();
		}
	}
}

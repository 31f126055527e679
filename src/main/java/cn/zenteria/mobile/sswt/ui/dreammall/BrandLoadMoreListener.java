/*
 * Loads the next brand product page when the grid's last item becomes visible, using the
 * activity's brand, sort condition and page state. When there is no page yet, or the last page was
 * reached, it shows a no-more-data toast.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.text.TextUtils;
import android.widget.Toast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase;
import cn.zenteria.mobile.sswt.R;

class BrandLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

	BrandLoadMoreListener(BrandSpecialListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		if (activity.productPage != null) {
			if (!activity.productPage.isLastPage()) {
				// Skips the request while a refresh is already running, so the same page is not
				// fetched twice.
				if (activity.gridView.isRefreshing()) {
					return;
				}
				// Without a login token the same request is sent with an empty token; the page
				// size is 20 in both branches.
				if (!TextUtils.isEmpty(activity.memberInfo.getLoginToken())) {
					activity.loadProducts(activity.memberInfo.getLoginToken(),
							activity.brandId, activity.sortCondition, "",
							activity.productPage.getNextPage(),
							20);
				} else {
					activity.loadProducts("", activity.brandId,
							activity.sortCondition, "",
							activity.productPage.getNextPage(),
							20);
				}
				activity.gridView.setRefreshing();
			} else {
				Toast.makeText(activity, R.string.no_more_databse,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, R.string.no_more_databse,
					Toast.LENGTH_SHORT).show();
		}

	}

	final BrandSpecialListActivity activity;

}

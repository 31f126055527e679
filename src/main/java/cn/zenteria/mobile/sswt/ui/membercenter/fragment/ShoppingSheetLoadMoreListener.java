/*
 * Requests the next page of shopping lists when the list scrolls to its last item. Once the last
 * page is reached, it shows a toast instead.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase;
import cn.zenteria.mobile.sswt.R;

/**
 * 购物清单列表向下拉加载更多
 */
class ShoppingSheetLoadMoreListener implements
		PullToRefreshBase.OnLastItemVisibleListener {

	final ShoppingSheetFragment shoppingSheetFragment;

	ShoppingSheetLoadMoreListener(ShoppingSheetFragment shoppingSheetFragment) {
		this.shoppingSheetFragment = shoppingSheetFragment;
	}

	@Override
	public void onLastItemVisible() {
		// 首页数据尚未加载成功
		if (shoppingSheetFragment.crmInfoPage == null) {
			return;
		}

		if (!shoppingSheetFragment.crmInfoPage.isLastPage()) {
			// Each later page uses the stored login token and a page size of 20, which matches the
			// first request made in initData.
			shoppingSheetFragment.loadCrmPage(shoppingSheetFragment.loginToken, shoppingSheetFragment.crmInfoPage
					.getNextPage(), 20);
		} else {
			// The toast needs an activity, so nothing is shown after the fragment detaches.
			if (shoppingSheetFragment.getActivity() != null) {
				Toast.makeText(shoppingSheetFragment.getActivity(), R.string.no_more_databse, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
}

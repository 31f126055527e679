/*
 * Handles the result of a paged product request for MyLifeFragment. It ends the loading and
 * refresh indicators, then either shows the error text in a toast or stores the returned page and
 * has the fragment display it.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.CardProduct;

/**
 * 我的生活板块商品列表callback
 */
class CardProductPageCallback implements PageCallback<CardProduct> {

	final MyLifeFragment myLifeFragment;

	CardProductPageCallback(MyLifeFragment myLifeFragment) {
		this.myLifeFragment = myLifeFragment;
	}

	@Override
	public void onResult(Throwable error, long requestId,
			PageResponse<CardProduct> response) {
		// A null activity means the fragment is detached, so there is no context for a toast or
		// for views; the whole result is then dropped.
		if (myLifeFragment.getActivity() != null) {
			myLifeFragment.hideLoading();
			// This runs on both paths, so the grid leaves its refreshing state, which
			// MyLifeLoadMoreListener checks before it asks for another page.
			myLifeFragment.gridView.onRefreshComplete();
			if (error != null) {
				Toast.makeText(myLifeFragment.getActivity(), error.getMessage(), Toast.LENGTH_SHORT)
						.show();
			} else {
				// The stored page is what MyLifeLoadMoreListener reads next through isLastPage and
				// getNextPage.
				myLifeFragment.pageEntity = response.getPage();
				myLifeFragment.showProducts(myLifeFragment.pageEntity);
			}
		}
	}
}

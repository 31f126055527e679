/*
 * Finishes a favorites page request. It hides the progress dialog and ends the grid's refresh
 * state before anything else, which clears the flag FavoritesLoadMoreListener checks even on
 * error. It then toasts the error, or stores and displays the new page.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.Product;

class FavoritesProductPageCallback implements PageCallback<Product> {

	final FavoritesActivtiy activity;

	FavoritesProductPageCallback(FavoritesActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable e, long request, PageResponse<Product> m) {
		// 隐藏请求对话框
		activity.dismissProgressDialog();
		activity.gridView.onRefreshComplete();

		if (e != null) {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			if (m != null && m.getPage() != null) {
				activity.page = m.getPage();
				activity.showPage(activity.page);
			}
		}
	}
}

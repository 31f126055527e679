/*
 * Handles a returns-order page reply. It dismisses the progress dialog and toasts the error
 * message on failure. Otherwise it stores the page on the activity and appends its rows, and in
 * every case it ends the list's refresh state.
 */
package cn.zenteria.mobile.sswt.ui.returnsorder;

import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.library.widgets.Toast;
import cn.zenteria.mobile.sswt.model.ReturnsOrderListItemInfo;

class ReturnsOrderPageCallback implements PageCallback<ReturnsOrderListItemInfo> {
	final ReturnsOrderActivity activity;
	
	ReturnsOrderPageCallback(ReturnsOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(Throwable error, long tag, PageResponse<ReturnsOrderListItemInfo> response) {
		activity.dismissProgressDialog();

		if(error != null) {
			Toast.createToast(activity, error.getMessage(), 0).show();
		}
		else {
			if(response != null && response.getPage() != null) {
				// A reply without a page leaves the previous page state unchanged.
				activity.page = response.getPage();
				activity.showOrders(activity.page.getList());
			}
		}
		
		// This runs on every path so that LoadMoreListener's isRefreshing check does not block
		// later page loads.
		activity.listView.onRefreshComplete();
	}
}

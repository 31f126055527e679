/*
 * Handles one page of the order list: the progress dialog is closed, any error is toasted, and
 * otherwise the page is kept in orderPage, where OrderLoadMoreListener reads it, and its list is
 * shown.
 */
package cn.zenteria.mobile.sswt.ui.order;

import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.library.widgets.Toast;
import cn.zenteria.mobile.sswt.model.OrderListItemInfo;

class OrderListCallback implements PageCallback<OrderListItemInfo> {
	final OrderActivity activity;
	
	OrderListCallback(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable e, long requestId, PageResponse<OrderListItemInfo> response) {
		activity.dismissProgressDialog();
		if (e != null) {
			Toast.createToast(activity, e.getMessage(), 0).show();
		} else if(response != null && response.getPage() != null) {
			activity.orderPage = response.getPage();
			activity.showOrders(activity.orderPage.getList());
		}
		// Runs on every outcome so the pull-to-refresh indicator stops even after an error or an
		// empty reply.
		activity.listView.onRefreshComplete();
	}
}

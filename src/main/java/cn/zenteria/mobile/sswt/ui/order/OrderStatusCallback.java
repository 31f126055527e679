/*
 * Receives the list of order status entries: the progress dialog is closed, then on success the
 * items go to showRoute, on failure the error is toasted, and a null response does nothing.
 */
package cn.zenteria.mobile.sswt.ui.order;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.OrderStatusInfo;

class OrderStatusCallback implements ListCallback<OrderStatusInfo> {

	final OrderStatusActivity activity;
	
	OrderStatusCallback(OrderStatusActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResult(Throwable e, long requestId, ListResponse<OrderStatusInfo> response) {
		activity.dismissProgressDialog();
		if (e == null) {
			if (response != null) {
				activity.showRoute(response.getItems());
			}
		} else {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}

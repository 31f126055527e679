/*
 * Receives the order detail reply: the progress dialog is closed, then on success the order is
 * rendered, kept in the activity's order field and its order number copied into payPassword; on
 * failure the error is toasted.
 */
package cn.zenteria.mobile.sswt.ui.order;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.OrderInfo;

class OrderDetailCallback implements EntityCallback<OrderInfo> {
	final OrderDetailActivity activity;
	
	OrderDetailCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable e, long requestId, EntityResponse<OrderInfo> response) {
		activity.dismissProgressDialog();
		if (e == null) {
			// A null response on success leaves the screen unchanged.
			if (response != null) {
				activity.showOrderDetail(response.getObject());
				activity.order = response.getObject();
				activity.payPassword = response.getObject().getOrderNo();
			}
		} else {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Handles the coupon list response for OrderConfirmActivity. It stores the returned tickets and
 * sets couponSelectable and the coupon label according to whether any exist. An error toasts its
 * message and disables coupon selection.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.library.widgets.Toast;
import cn.zenteria.mobile.sswt.model.TicketInfo;

class TicketListCallback implements ListCallback<TicketInfo> {
	final OrderConfirmActivity activity;

	TicketListCallback(OrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable error, long commandToken,
			ListResponse<TicketInfo> response) {
		activity.dismissProgressDialog();
		if (error != null) {
			Toast.makeText(activity, error.getMessage(),
					0).show();
			activity.couponSelectable = false;
		} else {
			// A null list and an empty list are both treated as having no coupons.
			activity.ticketList = response.getItems();
			if (activity.ticketList != null
					&& activity.ticketList.size() > 0) {
				// 有可使用的优惠券
				activity.useCouponTextView
						.setText("有可使用的优惠券");
				activity.couponSelectable = true;
			} else {
				activity.useCouponTextView
						.setText("暂无优惠券");
				activity.couponSelectable = false;
			}
		}
	}
}

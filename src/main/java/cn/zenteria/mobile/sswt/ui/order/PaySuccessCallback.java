/*
 * Applies a payment result to the order detail screen: after closing the progress dialog it toasts
 * the server message, shows the pay time if present, then sets the pay button, status layout,
 * shipping button and points by status code, and finally shows the status name. resultChanged is
 * set false for an unpaid order and true for any code other than unpaid or overdue.
 */
package cn.zenteria.mobile.sswt.ui.order;

import android.view.View;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.library.tools.DateUtil;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.PaySuccessInfo;

class PaySuccessCallback implements EntityCallback<PaySuccessInfo> {

	final OrderDetailActivity activity;
	
	PaySuccessCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResult(Throwable e, long requestId, EntityResponse<PaySuccessInfo> response) {
		activity.dismissProgressDialog();
		if (e == null) {
			Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
			PaySuccessInfo paySuccessInfo = new PaySuccessInfo();
			paySuccessInfo = response.getObject();
			if(paySuccessInfo.getPayTime() != null){
				activity.findViewById(R.id.order_detail_pay_time_layout).setVisibility(View.VISIBLE);
				// The pay time is shown as year-month-day with 24-hour time to the second.
				String payTime = DateUtil.getFormatDateTime(paySuccessInfo.getPayTime(), "yyyy-MM-dd HH:mm:ss");
				
				activity.payTimeView.setText(payTime);
			}
			// STATUS_NOT_PAY keeps the pay button visible and hides the status layout;
			// STATUS_OVERDUE changes neither view and leaves resultChanged as it was.
			if (paySuccessInfo.getStatusCode().equals("STATUS_NOT_PAY")) {
				activity.findViewById(R.id.order_detail_paying_button).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.order_detail_order_status_layout).setVisibility(View.GONE);
				activity.resultChanged = false;
			} else if (!paySuccessInfo.getStatusCode().equals("STATUS_OVERDUE")) {
				// In this branch every code except STATUS_CONFIRMED shows the shipping button.
				if (!paySuccessInfo.getStatusCode().equals("STATUS_CONFIRMED")) {
					activity.shippingButton.setVisibility(View.VISIBLE);
				}
				activity.resultChanged = true;
				activity.findViewById(R.id.order_detail_paying_button).setVisibility(View.GONE);
				activity.findViewById(R.id.order_detail_order_status_layout).setVisibility(View.VISIBLE);
				activity.showPointsDetail(paySuccessInfo.getConsumePoint(), paySuccessInfo.getChargePoint(), paySuccessInfo.getGamePoint());
			}
			activity.statusView.setText(paySuccessInfo.getStatusName());
		} else {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

}

/*
 * Receives the logistics fee for OrderConfirmActivity as a string and parses it into a number. It
 * then recalculates the amount payable as total price minus discount plus fee, shown in points
 * ("积分"). On success it allows submission and shows the full address. On failure the fee becomes
 * 0, the address is cleared and submission is blocked.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.library.widgets.Toast;

class OrderPointsCallback implements EntityCallback<String> {
	final OrderConfirmActivity activity;

	OrderPointsCallback(OrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable error, long commandToken,
			EntityResponse<String> response) {
		activity.dismissProgressDialog();
		String addressText = "";
		if (error == null) {
			activity.logisticsFee = Double.valueOf(response.getObject());
			// 可以提交了
			activity.canSubmit = true;
			addressText = activity.addressInfo.getProviceName()
					+ activity.addressInfo.getCityName()
					+ activity.addressInfo.getDistrictName()
					+ activity.addressInfo.getAddress();
		} else {
			activity.logisticsFee = 0.0;
			Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
			// 失败了不能提交
			activity.canSubmit = false;
			activity.addressInfo = null;
		}
		activity.addressTextView.setText(addressText);
		activity.postFeeTextView.setText(activity.priceFormat
				.format(activity.logisticsFee) + " 积分");
		// E.g. total 100, discount 10 and fee 8 give 98.
		activity.actualPayable = activity.totalPrice - activity.discountAmount
				+ activity.logisticsFee;
		activity.actuallyTextView.setText(activity.priceFormat
				.format(activity.actualPayable) + " 积分");
	}
}

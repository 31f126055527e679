/*
 * Confirms the pay password typed in the dialog: the trimmed text must be non-empty and exactly
 * six characters long, after which the keyboard is hidden, the dialog closed, and
 * verifyPayPassword called with the current login token, the password and this order's number.
 */
package cn.zenteria.mobile.sswt.ui.order;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.zenteria.mobile.library.tools.KeyboardUtils;
import cn.zenteria.mobile.sswt.model.OrderInfo;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

class PayPasswordConfirmListener implements OnClickListener {

	final OrderDetailActivity activity;
	private final Dialog dialog;
	private final OrderInfo info;
	PayPasswordConfirmListener(OrderDetailActivity activity, Dialog dialog, OrderInfo info) {
		this.activity = activity;
		this.dialog = dialog;
		this.info = info;
	}
	@Override
	public void onClick(View v) {
		String payPasswordStr = activity.payPasswordEdit.getText().toString().trim();
		if (TextUtils.isEmpty(payPasswordStr)) {
			Toast.makeText(activity, "请输入支付密码！", Toast.LENGTH_SHORT).show();
		} else {
			// Length is checked after trimming, so "12345 " counts as five characters and is
			// rejected.
			if(payPasswordStr.length() != 6){
				Toast.makeText(activity, "请输入6支付密码！", Toast.LENGTH_SHORT).show();
			}
			else{
				KeyboardUtils.hideKeyboard(activity.payPasswordEdit);
				dialog.dismiss();
				final String loginToken = AccountApi.getLoginToken(activity);
				activity.verifyPayPassword(loginToken, payPasswordStr, info.getOrderNo());
			}
		}
	}

}

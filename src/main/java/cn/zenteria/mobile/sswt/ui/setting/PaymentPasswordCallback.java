/*
 * Handles the reply to SettingActivity's pay-password existence check. On success it stores the
 * returned flag in the activity and switches the payment-code label between its update and set
 * wording. It also mirrors the flag into the "pay" key of the "sample" preferences and sets
 * payPasswordStatus to match. On failure it marks the status false and shows the error message.
 */
package cn.zenteria.mobile.sswt.ui.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.R;

/**
 * 检查支付密码回调
 */
class PaymentPasswordCallback implements EntityCallback<Boolean> {
	final SettingActivity settingActivity;

	PaymentPasswordCallback(SettingActivity settingactivity) {
		settingActivity = settingactivity;
	}

	@Override
	public void onResult(Throwable exception, long rawResponse,
			EntityResponse<Boolean> object) {
		// Dismisses the progress dialog opened by checkPayPassword first, on both the success and
		// the failure path.
		settingActivity.dismissProgressDialog();
		if (exception == null) {
			settingActivity.hasPayPassword = object.getObject().booleanValue();
			if (settingActivity.hasPayPassword) {
				settingActivity.paymentCodeLabel = settingActivity
						.getString(R.string.update_payment_code);
				settingActivity.paymentCodeText
						.setText(settingActivity.paymentCodeLabel);
				SharedPreferences by = settingActivity.getSharedPreferences(
						"sample", Context.MODE_PRIVATE);
				SharedPreferences.Editor byEditor = by.edit();
				byEditor.putBoolean("pay", true);
				byEditor.commit();
				settingActivity.payPasswordStatus = true;
			} else {
				settingActivity.paymentCodeLabel = settingActivity
						.getString(R.string.setting_payment_code);
				settingActivity.paymentCodeText
						.setText(settingActivity.paymentCodeLabel);
				SharedPreferences by = settingActivity.getSharedPreferences(
						"sample", Context.MODE_PRIVATE);
				SharedPreferences.Editor byEditor = by.edit();
				byEditor.putBoolean("pay", false);
				byEditor.commit();
				settingActivity.payPasswordStatus = false;
			}
		} else {
			// hasPayPassword keeps the value read earlier from preferences, so the payment-code
			// row still routes by that cached flag.
			settingActivity.payPasswordStatus = false;
			Toast.makeText(settingActivity, exception.getMessage(),
					Toast.LENGTH_SHORT).show();
		}

	}
}

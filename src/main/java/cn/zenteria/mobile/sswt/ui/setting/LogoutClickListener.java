/*
 * Confirm-button handler for the logout dialog, which wipes the signed-in member's local state and
 * returns to the home screen. It clears per-member keys in the activity's preferences and resets
 * the cached pay-password flag. It then clears stored member info and deletes every saved
 * OrderProduct row. Finally it finishes SettingActivity and opens NewHomeActivity.
 */
package cn.zenteria.mobile.sswt.ui.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.OrderProduct;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.home.NewHomeActivity;

class LogoutClickListener implements DialogInterface.OnClickListener {
	final SettingActivity settingActivity;

	LogoutClickListener(SettingActivity settingactivity) {
		settingActivity = settingactivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences sharePreferences = settingActivity.preferences;
		SharedPreferences.Editor editor = sharePreferences.edit();
		// Each key ends with the member id, so these writes must come before member is set to
		// null; putting null removes the key.
		editor.putString(
				"todayIsBirthday" + settingActivity.member.getId(), null);
		editor.putString("todayIsLastThreeBirthday"
				+ settingActivity.member.getId(), null);
		editor.putString(
				"todayIsLastTwoBirthday" + settingActivity.member.getId(),
				null);
		editor.putString(
				"todayIsLastOneBirthday" + settingActivity.member.getId(),
				null);
		editor.commit();
		SharedPreferences by = settingActivity.getSharedPreferences("sample",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor byEditor = by.edit();
		byEditor.putBoolean("pay", false);
		byEditor.commit();
		AccountApi.clearMemberInfo(settingActivity, null);
		settingActivity.logoutButton
				.setBackgroundResource(R.drawable.setting_sure_nochecked);
		dialog.dismiss();
		settingActivity.member = null;
		DBHelper.getInstance().deleteAll(OrderProduct.class);
		settingActivity.finish();
		Intent intent = new Intent();
		// With CLEAR_TOP, if a home screen already sits in the task, the activities above it are
		// closed rather than a second copy being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(settingActivity, NewHomeActivity.class);
		settingActivity.startActivity(intent);
	}
}

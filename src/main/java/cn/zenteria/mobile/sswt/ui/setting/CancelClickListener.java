/*
 * Cancel-button handler for the logout confirmation dialog that SettingActivity builds; it only
 * dismisses the dialog and changes no state.
 */
package cn.zenteria.mobile.sswt.ui.setting;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final SettingActivity settingActivity;

	CancelClickListener(SettingActivity settingactivity) {
		settingActivity = settingactivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}

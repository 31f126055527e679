/*
 * Handles the confirm button of the dialog for clearing the saved account: it wipes the stored
 * member data and puts the login activity back into its empty login state.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.content.DialogInterface;
import android.view.View;

import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

class ClearAccountDialogListener implements DialogInterface.OnClickListener {
	final LoginActivity activity;

	ClearAccountDialogListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// A null callback is passed, so nothing here waits for or reacts to the result of clearing
		// the member info.
		AccountApi.clearMemberInfo(this.activity, null);
		this.activity.accountEdit.setText("");
		// The member panel is hidden before the login panel is shown, so only one of the two
		// panels is visible once the account is cleared.
		this.activity.memberPanel.setVisibility(View.GONE);
		this.activity.loginPanel.setVisibility(View.VISIBLE);
	}
}

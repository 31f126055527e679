/*
 * Turns a date picked in a date dialog into a birthday string and submits it as a member-info
 * update.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BirthdayPickerListener implements DatePickerDialog.OnDateSetListener {

	final InformationActivtiy activity;

	BirthdayPickerListener(InformationActivtiy informationActivtiy) {
		activity = informationActivtiy;
	}

	@Override
	public void onDateSet(DatePicker dp, int year, int month, int day) {
		// DatePicker months are zero-based, hence month + 1. There is no padding, so 1990, month
		// 0, day 5 gives "1990-1-5". The string is saved on the activity before submitting so
		// MemberUpdateCallback can read it later.
		activity.pendingToken = new StringBuilder().append(year).append("-")
				.append(month + 1).append("-").append(day).toString();
		activity.submitMemberInfo("birthday", activity.loginToken,
				activity.pendingToken, "", "", "");
	}
}

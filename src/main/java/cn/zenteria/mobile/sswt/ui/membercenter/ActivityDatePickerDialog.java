package cn.zenteria.mobile.sswt.ui.membercenter;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * Standard date picker that also keeps the activity; m is zero-based, as DatePickerDialog expects.
 */
class ActivityDatePickerDialog extends DatePickerDialog {
	final InformationActivtiy activity;

	public ActivityDatePickerDialog(InformationActivtiy informationActivtiy,
			Context context, OnDateSetListener listener, int year, int m,
			int d) {
		super(context, listener, year, m, d);
		activity = informationActivtiy;
	}

	// Left empty so stopping the dialog does not fire the date callback again.
	@Override
	protected void onStop() {

	}
}

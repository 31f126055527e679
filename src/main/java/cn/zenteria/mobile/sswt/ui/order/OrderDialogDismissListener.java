/*
 * Click handler that hides the soft keyboard tied to the activity's pay password field and then
 * dismisses the dialog it was built with.
 */
package cn.zenteria.mobile.sswt.ui.order;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zenteria.mobile.library.tools.KeyboardUtils;

class OrderDialogDismissListener implements OnClickListener {
	final OrderDetailActivity activity;
	private final Dialog dialog;
	
	OrderDialogDismissListener(OrderDetailActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(activity.payPasswordEdit);
		dialog.dismiss();
	}

}

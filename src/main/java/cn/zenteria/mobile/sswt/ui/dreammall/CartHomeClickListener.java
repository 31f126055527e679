/*
 * Dismisses the given dialog and opens the shopping cart with "flag" set to "home". It does not
 * finish the confirm activity.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class CartHomeClickListener implements View.OnClickListener {

	CartHomeClickListener(ShoppingConfirmActivity activity,
			AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent=new Intent();
		intent.setClass(activity, ShoppingCartActivity.class);
		intent.putExtra("flag", "home");
		activity.startActivity(intent);
	}

	final ShoppingConfirmActivity activity;
	private final AlertDialog dialog;

}

/*
 * Dialog button handler whose only action is to dismiss the dialog it is attached to.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final MallDetailActivity activity;
	
	DismissDialogListener(MallDetailActivity foo){
		activity = foo;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

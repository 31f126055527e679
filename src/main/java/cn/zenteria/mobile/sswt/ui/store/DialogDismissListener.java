/*
 * Handles the negative button of the call confirmation dialog. It only closes the dialog, so no
 * call is placed and the activity is left as it was.
 */
package cn.zenteria.mobile.sswt.ui.store;

import android.content.DialogInterface;

// 停止拨打电话对话框取消按钮事件监听
class DialogDismissListener implements DialogInterface.OnClickListener {
	final StoreDetailActivity activity;
	DialogDismissListener(StoreDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

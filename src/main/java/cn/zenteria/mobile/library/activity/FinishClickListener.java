/*
 * Click handler that finishes the given QRCodeActivity; its cancel button uses it.
 */
package cn.zenteria.mobile.library.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final QRCodeActivity activity;

	FinishClickListener(QRCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

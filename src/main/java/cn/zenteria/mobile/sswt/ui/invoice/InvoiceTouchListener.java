/*
 * Hides an open invoice wheel panel and shows the title cursor whenever the title field is
 * touched; returning false lets the field still handle the touch itself.
 */
package cn.zenteria.mobile.sswt.ui.invoice;

import android.view.MotionEvent;
import android.view.View;

class InvoiceTouchListener implements View.OnTouchListener {
	final InvoiceAcitivty activity;

	InvoiceTouchListener(InvoiceAcitivty activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!activity.wheelClosed) {
			activity.wheelClosed = true;
			activity.wheelLayout.setVisibility(View.GONE);
		}
		activity.titleEdit.setCursorVisible(true);
		return false;
	}
}

/*
 * Passes the end of each wheel scroll to the activity so the item the wheel settles on becomes the
 * invoice content; scroll starts are ignored.
 */
package cn.zenteria.mobile.sswt.ui.invoice;

import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.OnWheelChangedListener;
import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.WheelView;

class InvoiceWheelListener implements OnWheelChangedListener {
	final InvoiceAcitivty activity;

	InvoiceWheelListener(InvoiceAcitivty activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		activity.applySelectedItem();
	}
}

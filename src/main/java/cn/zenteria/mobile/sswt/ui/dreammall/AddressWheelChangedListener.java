/*
 * Wheel scroll listener bound to an AddressInsertActivity. Its onChanged callback receives the
 * wheel and the old and new values but does nothing with them.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.OnWheelScrollListener;
import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.WheelView;

/**
 * @category 地址滚轮改变事件监听器
 */
class AddressWheelChangedListener implements OnWheelScrollListener {
	final AddressInsertActivity activity;

	AddressWheelChangedListener(AddressInsertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
	}
	
}

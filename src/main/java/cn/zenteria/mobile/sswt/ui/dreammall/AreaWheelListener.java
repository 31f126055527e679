/*
 * Listens to the top address wheel. The pending flag is set while the wheel scrolls; once
 * scrolling stops, the flag is cleared and the city wheel is refreshed through updateCityWheel(0,
 * 0).
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.OnWheelChangedListener;
import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.WheelView;

class AreaWheelListener implements OnWheelChangedListener {

	AreaWheelListener(AddressInsertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		// 标志没有滚动完
		activity.pendingFlag = true;
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		// 滚动结束后刷新下级滚轮
		activity.pendingFlag = false;
		activity.updateCityWheel(0, 0);

	}

	final AddressInsertActivity activity;

}

/*
 * Listens to the city wheel. Scrolling sets the location-required flag; when scrolling stops with
 * that flag set, the district wheel is refreshed through updateDistrictWheel(0).
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.OnWheelChangedListener;
import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.WheelView;

class CityWheelListener implements OnWheelChangedListener {

	CityWheelListener(AddressInsertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		// 标志没有滚动完
		activity.locationRequired = true;
	}

	// 滚动停止时的监听
	@Override
	public void onScrollingFinished(WheelView wheel) {

		if (activity.locationRequired) {
			activity.updateDistrictWheel(0);// 更新区
		}

	}

	final AddressInsertActivity activity;

}

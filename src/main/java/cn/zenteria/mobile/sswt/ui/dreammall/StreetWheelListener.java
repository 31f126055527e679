/*
 * When the district wheel stops, stores the category under its current item as the district. If
 * the wheel layout is visible, it also writes the province, city and district names, joined
 * together, into the location text.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.view.View;

import cn.zenteria.mobile.sswt.ui.dreammall.adapter.CategoryWheelAdapter;
import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.OnWheelChangedListener;
import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.WheelView;

class StreetWheelListener implements OnWheelChangedListener {

	StreetWheelListener(AddressInsertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		// The cast requires that the wheel was given a CategoryWheelAdapter.
		CategoryWheelAdapter adapter = (CategoryWheelAdapter) wheel
				.getViewAdapter();
		activity.districtCategory = adapter.getCategory(wheel
				.getCurrentItem());// 更新区域
		if (activity.wheelLayout.getVisibility() == View.VISIBLE)
			activity.locationText.setText(activity.provinceCategory.getName()
					+ activity.cityCategory.getName()
					+ activity.districtCategory.getName());
	}

	final AddressInsertActivity activity;

}

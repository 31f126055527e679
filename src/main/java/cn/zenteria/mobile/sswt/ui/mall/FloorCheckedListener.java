package cn.zenteria.mobile.sswt.ui.mall;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.zenteria.mobile.sswt.model.FloorInfo;

/**
 * Switching the floor radio button loads that floor's plan image and collapses the selector.
 */
class FloorCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final FloorInfoActivity activity;
	
	FloorCheckedListener(FloorInfoActivity foo){
		activity = foo;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// checkedId must be a view in the activity whose tag is a FloorInfo. RadioGroup also reports
		// the button it unchecks, and -1 when cleared: neither picks a floor.
		RadioButton rb = (RadioButton)activity.findViewById(checkedId);
		if (rb == null || !rb.isChecked()) {
			return;
		}
		FloorInfo floor = (FloorInfo)rb.getTag();
		activity.loadFloorImage(floor.getImageUrl());
		activity.playLayoutAnimation(false);
	}
}

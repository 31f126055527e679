/*
 * Keeps the indicator dots in step with the logo pager. When a page is selected, the dot at the
 * same index in the activity's markGroup is checked, and the RadioGroup unchecks the previous one.
 * The scroll callbacks do nothing.
 */
package cn.zenteria.mobile.sswt.ui.promotions;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.RadioButton;

class PromotionDetailPageListener implements OnPageChangeListener {

	private final PromotionDetailActivity activity;
	
	PromotionDetailPageListener(PromotionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		RadioButton radioButton = (RadioButton) activity.markGroup
				.getChildAt(position);

		// getChildAt returns null when no dot exists at this position.
		if (radioButton != null) {
			radioButton.setChecked(true);
		}
	}
}

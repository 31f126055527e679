package cn.zenteria.mobile.library.widgets.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * Indicator for a ViewPager that follows its page changes.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
	/** Binds the indicator to the pager; it then follows the pager's page changes. */
	void setViewPager(ViewPager view);
}

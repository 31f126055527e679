package cn.zenteria.mobile.library.widgets.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * Indicator for a ViewPager that follows its page changes.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
}

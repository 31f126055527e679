package cn.zenteria.mobile.library.widgets.viewpagerindicator;

/**
 * From PagerAdapter to supply the icons. Used when you want the PageIndicator
 * to have icons for each tab.
 */
public interface IconPagerAdapter {
    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    int getIconResId(int index);

    // From PagerAdapter
    int getCount();
}

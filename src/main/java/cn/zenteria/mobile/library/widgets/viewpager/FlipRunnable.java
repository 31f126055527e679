package cn.zenteria.mobile.library.widgets.viewpager;

import android.support.v4.view.PagerAdapter;

class FlipRunnable implements Runnable {
	final ViewPagerEx pager;

	FlipRunnable(ViewPagerEx pager) {
		this.pager = pager;
	}

	@Override
	public void run() {
		PagerAdapter adapter = pager.getAdapter();
		// Pages turn only when there is more than one; the last page wraps to the first.
		if (pager.autoStart && adapter != null && adapter.getCount() > 1) {
			pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
		}
		pager.scheduleFlip();
	}
}

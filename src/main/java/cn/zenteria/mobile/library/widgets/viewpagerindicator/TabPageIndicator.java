/*
 * Shows one tab per adapter page in a horizontally scrolling row. setViewPager clears the tabs,
 * rebuilds them from the adapter's page titles, listens to the pager and marks the current tab. A
 * tap sets the pager's current item, and onPageSelected then marks only the tab at that position
 * as selected. onMeasure recomputes maxTabWidth from the width it is offered before the normal
 * measure runs.
 */
package cn.zenteria.mobile.library.widgets.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * <b>TabPageIndicator</b> <br/>
 * 每页一个标签（页标题），点标签翻到该页，当前页的标签为选中状态
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator, View.OnClickListener {
	/** 标签最大宽度，0 以下不限 */
	int maxTabWidth;
	private final LinearLayout tabLayout;
	private ViewPager viewPager;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		// The row wraps its content, so it can grow wider than this view and be scrolled.
		addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setViewPager(ViewPager view) {
		viewPager = view;
		// Bound again (e.g. after a new adapter), it still listens once.
		viewPager.removeOnPageChangeListener(this);
		viewPager.addOnPageChangeListener(this);
		tabLayout.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			TabView tabView = new TabView(this, getContext());
			tabView.position = i;
			tabView.setFocusable(true);
			tabView.setOnClickListener(this);
			tabView.setText(adapter.getPageTitle(i));
			// Zero width with weight 1 splits the row's width equally among the tabs.
			tabLayout.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// The pager's current item is applied so the rebuilt tabs start with the right selection.
		onPageSelected(viewPager.getCurrentItem());
		requestLayout();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 三个以上标签时每个最多占40%宽，两个时各占一半
		int count = tabLayout.getChildCount();
		if (count > 1) {
			// E.g. with 1000 px offered, four tabs get 400 each and two get 500; a single tab gets
			// -1, meaning no limit.
			maxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * (count > 2 ? 0.4f : 0.5f));
		} else {
			maxTabWidth = -1;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void onClick(View v) {
		viewPager.setCurrentItem(((TabView) v).getPosition());
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			tabLayout.getChildAt(i).setSelected(i == position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}

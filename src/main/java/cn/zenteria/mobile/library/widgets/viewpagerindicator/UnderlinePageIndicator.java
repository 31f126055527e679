/*
 * Draws a bar over the current page's share of the width, each page taking width / count. Each
 * page selection and each setFades call cancels any pending fade and restores full alpha. When
 * fades is true, it then posts fadeRunnable after FADE_DELAY ms. setViewPager listens to the
 * pager, copies its current item and posts a FadeStartRunnable.
 */
package cn.zenteria.mobile.library.widgets.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * <b>UnderlinePageIndicator</b> <br/>
 * 当前页下方画一条横线，停止翻页一段时间后横线淡出
 */
public class UnderlinePageIndicator extends View implements PageIndicator {
	/** 淡出每帧的间隔，与 FadeRunnable 一致 */
	private static final int FADE_FRAME_MS = 30;
	private static final int FADE_DELAY = 300;
	/**
	 * With 30 ms frames, 400 / 30 gives 13 frames, so fadeBy is 255 / 13 = 19 alpha per frame.
	 */
	private static final int FADE_LENGTH = 400;

	boolean fades = true;
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** 每帧降低的透明度 */
	final int fadeBy = 0xFF / (FADE_LENGTH / FADE_FRAME_MS);
	final Runnable fadeRunnable = new FadeRunnable(this);
	private ViewPager viewPager;
	private int currentPage;

	public UnderlinePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFF33B5E5);
	}

	public void setFades(boolean fades) {
		this.fades = fades;
		removeCallbacks(fadeRunnable);
		paint.setAlpha(0xFF);
		if (fades) {
			postDelayed(fadeRunnable, FADE_DELAY);
		}
		invalidate();
	}

	@Override
	public void setViewPager(ViewPager view) {
		viewPager = view;
		// Bound again (e.g. after a new adapter), it still listens once.
		viewPager.removeOnPageChangeListener(this);
		viewPager.addOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		invalidate();
		post(new FadeStartRunnable(this));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
		// With no pages nothing is drawn, so pageWidth is never computed from a zero count.
		if (count == 0) {
			return;
		}
		float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
		// E.g. at 300 px wide, with no padding and 3 pages, page 1 spans 100 to 200.
		float left = getPaddingLeft() + pageWidth * currentPage;
		canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		// 翻页时横线重新显示，稍后再淡出
		setFades(fades);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}

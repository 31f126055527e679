/*
 * Draws one dot per page of the bound ViewPager, the current page's dot in the fill colour and the
 * rest in grey. setViewPager registers this view as the pager's page-change listener and copies
 * the current item. onPageSelected then updates currentPage and redraws. getCount reads the
 * adapter again on every measure and draw.
 */
package cn.zenteria.mobile.library.widgets.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * <b>CirclePageIndicator</b> <br/>
 * 每页一个圆点，当前页的圆点用填充色画出
 */
public class CirclePageIndicator extends View implements PageIndicator {
	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewPager viewPager;
	private int currentPage;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Four density-independent pixels converted to pixels, e.g. 8 px at density 2.
		radius = 4 * getResources().getDisplayMetrics().density;
		pagePaint.setColor(0xFFCCCCCC);
		fillPaint.setColor(0xFFFF6600);
	}

	@Override
	public void setViewPager(ViewPager view) {
		viewPager = view;
		// Bound again (e.g. after a new adapter), it still listens once.
		viewPager.removeOnPageChangeListener(this);
		viewPager.addOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		requestLayout();
		invalidate();
	}

	private int getCount() {
		return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 圆点之间空一个半径
		int count = getCount();
		// Each dot has diameter 2r, and 1 is added to cover the truncated float; e.g. 3 pages at r
		// = 8 give 48 + 16 + 1 = 65 px plus padding. With no pager or adapter, count is 0 and only
		// the padding plus 1 is left.
		int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(count - 1, 0) * radius) + 1;
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius) + 1;
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		// 一排圆点水平居中
		float left = getPaddingLeft()
				+ (getWidth() - getPaddingLeft() - getPaddingRight() - (count * 3 - 1) * radius) / 2f;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			// Dot centres step 3r apart, one diameter and one gap, so the row spans (count * 3 -
			// 1) * r as the centring above assumes.
			canvas.drawCircle(left + radius + i * 3 * radius, cy, radius, i == currentPage ? fillPaint : pagePaint);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}

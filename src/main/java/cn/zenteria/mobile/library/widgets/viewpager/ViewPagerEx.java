/*
 * Turns pages on a timer. The constructor reads flipInterval (default 3000 ms) and autoStart
 * (default false) from XML. scheduleFlip posts the single FlipRunnable after that interval, and
 * the runnable advances a page and calls scheduleFlip again. The loop runs while autoStart is
 * true, and stops when autoStart turns false or the view leaves the window.
 */
package cn.zenteria.mobile.library.widgets.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import cn.zenteria.mobile.AttrRes;

/**
 * <b>ViewPagerEx</b> <br/>
 * 可自动翻页的 ViewPager：setAutoStart(true) 后每隔 flipInterval 毫秒翻到下一页，最后一页之后回到第一页 <br/>
 * XML 属性 flipInterval、autoStart
 */
public class ViewPagerEx extends ViewPager {
	/** 翻页间隔（毫秒） */
	final int flipInterval;
	/** 是否自动翻页 */
	boolean autoStart;
	private final Runnable flipRunnable = new FlipRunnable(this);

	public ViewPagerEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 属性数组须按id升序
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { AttrRes.flipInterval, AttrRes.autoStart });
		flipInterval = a.getInt(0, 3000);
		autoStart = a.getBoolean(1, false);
		a.recycle();
	}

	/** 开启或停止自动翻页 */
	public void setAutoStart(boolean autoStart) {
		this.autoStart = autoStart;
		scheduleFlip();
	}

	/** 从现在起重新计时；未加入窗口时等加入后才开始计时 */
	final void scheduleFlip() {
		// Any pending post is dropped first, so repeated calls never stack two timers.
		removeCallbacks(flipRunnable);
		if (autoStart) {
			postDelayed(flipRunnable, flipInterval);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		scheduleFlip();
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(flipRunnable);
		super.onDetachedFromWindow();
	}
}

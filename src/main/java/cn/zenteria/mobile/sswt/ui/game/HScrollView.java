/*
 * A horizontal scroll view that refuses every touch in onTouchEvent. Dragging does not scroll it,
 * and the events go back to its parents, while scrolling from code still works.
 */
package cn.zenteria.mobile.sswt.ui.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class HScrollView extends HorizontalScrollView {

	/**
	 * 重写两个构造函数
	 */
	public HScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * The two-argument constructor is the one layout inflation calls; this one also takes a
	 * default style.
	 */
	public HScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	/**
	 * 重写onTouchEvent方法，使其不接收触屏事件
	 * 
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

}

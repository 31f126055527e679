/*
 * A vertical scroll view that refuses every touch in onTouchEvent. Dragging does not scroll it,
 * and events return to its parents, while scrolling from code still works.
 */
package cn.zenteria.mobile.sswt.ui.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VScrollView extends ScrollView {

	public VScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public VScrollView(Context context, AttributeSet attrs, int defStyle) {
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

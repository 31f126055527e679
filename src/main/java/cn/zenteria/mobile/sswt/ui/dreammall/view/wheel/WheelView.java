/*
 * Shows rows around the current item in a vertical LinearLayout, rebuilt from the adapter when the
 * adapter, the visible count or the current item changes. A drag moves the current item one step
 * per row height. Item changes notify changingListeners, while touch down, up or cancel notify
 * scrollingListeners, which addChangingListener also fills.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.adapter.ArrayWheelAdapter;

/**
 * 滚轮选择控件：显示当前项及其上下几项，上下拖动换项
 */
public class WheelView extends LinearLayout {

	private ArrayWheelAdapter<?> adapter;
	private int visibleItems = 5;
	private int currentItem;
	private final List<OnWheelChangedListener> scrollingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> changingListeners = new ArrayList<OnWheelScrollListener>();
	private float lastY;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		currentItem = 0;
		rebuild();
	}

	public ArrayWheelAdapter<?> getViewAdapter() {
		return adapter;
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		rebuild();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		// Out-of-range or unchanged indices return early, so listeners hear only real changes.
		if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		rebuild();
		for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(changingListeners)) {
			l.onChanged(this, old, index);
		}
	}

	/** 滚动开始、结束时通知 */
	public void addChangingListener(OnWheelChangedListener listener) {
		addScrollingListener(listener);
	}

	public void addScrollingListener(OnWheelChangedListener listener) {
		if (!scrollingListeners.contains(listener)) {
			scrollingListeners.add(listener);
		}
	}

	/** 当前项改变时通知 */
	public void addScrollingListener(OnWheelScrollListener listener) {
		if (!changingListeners.contains(listener)) {
			changingListeners.add(listener);
		}
	}

	private void rebuild() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		// Builds visibleItems / 2 rows on each side of the current item; e.g. 5 visible items with
		// item 0 current asks for rows -2 to 2. Outside its range the adapter gives null text, so
		// blank rows keep the current item centred. An even count such as 4 still yields 5 rows.
		for (int i = currentItem - visibleItems / 2; i <= currentItem + visibleItems / 2; i++) {
			View row = adapter.getView(i, null, this);
			if (i != currentItem) {
				row.setAlpha(0.4f);
			}
			addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return false;
		}
		// Floored at 1 so that, before layout, the drag maths divides by a positive height.
		int rowHeight = Math.max(1, getChildCount() > 0 ? getChildAt(0).getHeight() : 0);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			for (OnWheelChangedListener l : new ArrayList<OnWheelChangedListener>(scrollingListeners)) {
				l.onScrollingStarted(this);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// An upward drag gives positive steps toward later items; the cast truncates, so 2.5
			// rows gives 2.
			int steps = (int) ((lastY - event.getY()) / rowHeight);
			if (steps != 0) {
				// Only consumed rows move lastY, so a leftover half row counts toward the next
				// step.
				lastY -= steps * rowHeight;
				setCurrentItem(Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem + steps)));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			for (OnWheelChangedListener l : new ArrayList<OnWheelChangedListener>(scrollingListeners)) {
				l.onScrollingFinished(this);
			}
			break;
		}
		return true;
	}
}

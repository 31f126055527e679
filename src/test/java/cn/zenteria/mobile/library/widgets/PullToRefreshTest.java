/*
 * Puts a PullToRefreshListView of twelve rows in an activity and drives it with synthetic touches.
 * A tap must report the clicked position. A downward drag from the top must fire one refresh. An
 * upward drag must fire one load-more and no refresh.
 */
package cn.zenteria.mobile.library.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;

/** A list screen's refresh and load-more rest on these two listeners. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {
	/**
	 * Shared across drags so event times keep rising from one gesture to the next.
	 */
	private long time = SystemClock.uptimeMillis();

	/** A slow finger drag from y0 to y1 (slow, so the list does not fling). */
	private void drag(View view, int y0, int y1) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, time, MotionEvent.ACTION_DOWN, 100, y0, 0));
		for (int i = 1; i <= 10; i++) {
			time += 200;
			// Ten steps of 200 ms each; from 20 to 400, each step moves 38 px.
			view.dispatchTouchEvent(MotionEvent.obtain(0, time, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 10, 0));
		}
		time += 200;
		view.dispatchTouchEvent(MotionEvent.obtain(0, time, MotionEvent.ACTION_UP, 100, y1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pullRefreshesAndScrollingToTheEndLoadsMore() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		PullToRefreshListView view = new PullToRefreshListView(activity, null);
		activity.setContentView(view);
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < 12; i++) {
			items.add("商品" + i);
		}
		view.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
		// Slot 0 counts refreshes, slot 1 counts last-item events, and slot 2 holds the last
		// clicked position.
		final int[] calls = new int[3];
		view.setOnRefreshListener(v -> calls[0]++);
		view.setOnLastItemVisibleListener(() -> calls[1]++);
		view.setOnItemClickListener((parent, row, position, id) -> calls[2] = position);
		shadowOf(Looper.getMainLooper()).idle();

		// A tap on the first item: the list's header row comes first, so the screens take position - 1.
		View first = view.getRefreshableView().getChildAt(1);
		int y = first.getTop() + first.getHeight() / 2;
		view.dispatchTouchEvent(MotionEvent.obtain(0, time, MotionEvent.ACTION_DOWN, 100, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, time + 50, MotionEvent.ACTION_UP, 100, y, 0));
		// Idling for a second lets the tap's delayed click run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("商品0", items.get(calls[2] - 1));

		drag(view, 20, 400);
		assertEquals(1, calls[0]);
		// The refresh stays on until onRefreshComplete ends it.
		assertTrue(view.isRefreshing());
		view.onRefreshComplete();
		assertFalse(view.isRefreshing());
		// Twelve rows fill more than the screen, so the last one is not yet visible.
		assertEquals(0, calls[1]);

		// Dragging up from 400 to 20 scrolls the list to its end.
		drag(view, 400, 20);
		assertEquals(1, calls[1]);
		assertEquals(1, calls[0]);
	}
}

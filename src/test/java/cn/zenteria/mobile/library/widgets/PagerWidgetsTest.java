/*
 * Builds a three-page ViewPagerEx with a CirclePageIndicator under it in a plain activity. It
 * checks that auto-start advances the pages and wraps back to the first. It also checks that the
 * indicator draws the current dot differently from the others. The class-wide native graphics mode
 * is what lets the indicator's drawing land in a real bitmap.
 */
package cn.zenteria.mobile.library.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.zenteria.mobile.library.widgets.viewpager.ViewPagerEx;
import cn.zenteria.mobile.library.widgets.viewpagerindicator.CirclePageIndicator;

/** The banners: an auto-turning pager with a dot indicator under it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagerWidgetsTest {

	static class Pages extends PagerAdapter {
		@Override
		public int getCount() {
			return 3;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so identity is the match.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			TextView page = new TextView(container.getContext());
			page.setText("广告" + position);
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	private ViewPagerEx pager;
	private CirclePageIndicator indicator;

	private void showBanner() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		pager = new ViewPagerEx(activity, null);
		pager.setAutoStart(true);
		indicator = new CirclePageIndicator(activity, null);
		// The pager is 200 px high and as wide as the layout.
		layout.addView(pager, new LinearLayout.LayoutParams(-1, 200));
		layout.addView(indicator);
		activity.setContentView(layout);
		pager.setAdapter(new Pages());
		indicator.setViewPager(pager);
		// Idling runs the layout pass, which gives the indicator the size used for the bitmap
		// below.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void autoStartTurnsThePagesAndWraps() {
		showBanner();
		// Every 3 s the next page; after the last page the first again.
		for (int page : new int[] { 0, 1, 2, 0 }) {
			// The page is checked before each 3000 ms advance, so the last check sees the wrap
			// back to 0.
			assertEquals(page, pager.getCurrentItem());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		}
	}

	@Test
	public void indicatorMarksTheCurrentPage() {
		showBanner();
		// Turning is stopped so the page cannot change before the drawing.
		pager.setAutoStart(false);
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
		indicator.draw(new Canvas(bitmap));
		// Three dots, radius 4 and 4 apart, centred: dot i at x = (width - 32) / 2 + 4 + 12 i.
		int y = indicator.getHeight() / 2, x0 = (indicator.getWidth() - 32) / 2 + 4;
		// Dot 2 is the current page; with a width of 100, x0 is 38 and the dots sit at 38, 50 and
		// 62.
		int current = bitmap.getPixel(x0 + 24, y);
		// A zero pixel is transparent, meaning nothing was drawn there.
		assertNotEquals(0, current);
		assertNotEquals(current, bitmap.getPixel(x0, y));
		// The two other dots share one colour, which differs from the current dot's.
		assertEquals(bitmap.getPixel(x0, y), bitmap.getPixel(x0 + 12, y));
	}
}

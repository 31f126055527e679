/*
 * Robolectric tests of the promotion screens, run on MallTestBase's helpers. PromotionsActivity is
 * expected to add one page when its list's end is reached, and to open PromotionDetailActivity
 * with the tapped row's promotion_id. PromotionDetailActivity is expected to page its images, with
 * one radio button per image that follows the current page.
 */
package cn.zenteria.mobile.sswt.ui.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zenteria.mobile.library.widgets.viewpager.ViewPagerEx;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.mall.MallTestBase;

@RunWith(RobolectricTestRunner.class)
public class PromotionScreensTest extends MallTestBase {

	@Test
	public void salesLoadMoreAtTheEndAndOpenTheirDetail() throws Exception {
		// Before any scrolling the list is expected to hold 20 rows, and exactly 2 more once its
		// end is reached; row 0 is expected to carry the id SA01.
		addCopies("sales", "SA02", 20, "促销");
		PromotionsActivity a = start(PromotionsActivity.class, null);
		waitFor(() -> a.adapter.getCount() == 20);
		// the end shows twice before the next page arrives: that page is asked for once
		scrollToEnd(a.listView);
		scrollToEnd(a.listView);
		waitFor(() -> a.adapter.getCount() >= 22);
		// The wait above passes as soon as 22 rows exist, so this pause gives a second load, if
		// one was made, time to add rows and fail the exact count below.
		Thread.sleep(300);
		waitFor(() -> true);
		assertEquals(22, a.adapter.getCount());
		tapRow(a.listView.getRefreshableView(), 0);
		Intent detail = next(a);
		assertEquals(PromotionDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("SA01", detail.getStringExtra("promotion_id"));
	}

	@Test
	public void saleDetailPagesItsImagesWithADotEach() throws Exception {
		PromotionDetailActivity a = start(PromotionDetailActivity.class, new Intent().putExtra("promotion_id", "SA01"));
		waitFor(() -> text(a, R.id.promotion_detail_name_textView).equals("雅氏夏装八折"));
		assertTrue(text(a, R.id.promotion_detail_date_textView).contains("至"));
		ViewPagerEx pager = a.findViewById(R.id.promotion_detail_logo_viewPager);
		assertEquals(View.VISIBLE, pager.getVisibility());
		// Two images give two pages and two dots; the first dot starts checked, and moving the
		// pager moves the check to the matching dot.
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(2, a.markGroup.getChildCount());
		assertTrue(((RadioButton) a.markGroup.getChildAt(0)).isChecked());
		pager.setCurrentItem(1);
		assertTrue(((RadioButton) a.markGroup.getChildAt(1)).isChecked());
	}
}

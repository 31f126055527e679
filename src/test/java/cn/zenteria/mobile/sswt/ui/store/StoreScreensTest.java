/*
 * Robolectric tests of the store screens, run on MallTestBase's helpers. StoreActivity is expected
 * to show three expandable category groups whose rows and buttons open StoreDetailActivity or
 * StoreListActivity. StoreListActivity is expected to page through a category's stores when its
 * end is reached. StoreDetailActivity is expected to show one store, switch between its tab
 * layouts and lead to a tel: intent. Pictures are checked by colour through shows(), which
 * compares the centre pixel of the drawn drawable with a colour derived from the image's path.
 */
package cn.zenteria.mobile.sswt.ui.store;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.CategoryInfo;
import cn.zenteria.mobile.sswt.ui.mall.MallTestBase;

@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest extends MallTestBase {

	@Test
	public void storesAreGroupedByTheirCategoriesAndOpenTheirScreens() throws Exception {
		storeLocally("categories", CategoryInfo.class);
		StoreActivity a = start(StoreActivity.class, new Intent().putExtra("mallId", "M001").putExtra("mallName", "时尚广场"));
		ExpandableListView list = a.findViewById(R.id.my_store_browse);
		waitFor(() -> list.getExpandableListAdapter() != null);
		ExpandableListAdapter groups = list.getExpandableListAdapter();
		assertEquals(3, groups.getGroupCount());
		// Passing null as convertView makes the adapter build a fresh group view; index 1 is the
		// second of the three groups.
		View group = groups.getGroupView(1, true, null, list);
		assertEquals("餐饮", ((TextView) group.findViewById(R.id.text1)).getText().toString());
		View row = groups.getChildView(1, 0, true, null, list);
		assertEquals("鲜味餐厅", ((TextView) row.findViewById(R.id.text_row1_col1)).getText().toString());
		assertEquals(View.INVISIBLE, row.findViewById(R.id.img_row1_col2).getVisibility());

		// Tapping the row's first picture is expected to open that store's detail with its id. The
		// group's expand button is expected to open the category's full list, with the mall id
		// passed along.
		row.findViewById(R.id.img_row1_col1).performClick();
		Intent detail = next(a);
		assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("S02", detail.getStringExtra("storeId"));
		group.findViewById(R.id.expand_button).performClick();
		Intent category = next(a);
		assertEquals(StoreListActivity.class.getName(), category.getComponent().getClassName());
		assertEquals("CY", category.getStringExtra("category"));
		assertEquals("M001", category.getStringExtra("mallId"));
	}

	@Test
	public void storeListPagesThroughACategory() throws Exception {
		addCopies("stores", "S01", 45, "店铺");
		StoreListActivity a = start(StoreListActivity.class,
				new Intent().putExtra("mallId", "M001").putExtra("mallName", "时尚广场").putExtra("category", "FZ"));
		// The first page is expected to hold 40 stores, and the scroll to the end brings the
		// remaining 6, 46 in all. Index 45 is therefore the last row, and its id is checked.
		waitFor(() -> a.adapter.getCount() == 40);
		scrollToEnd(a.gridView);
		waitFor(() -> a.adapter.getCount() == 46);
		tapRow(a.gridView.getRefreshableView(), 45);
		assertEquals("店铺44", next(a).getStringExtra("storeId"));
	}

	@Test
	public void storeDetailShowsTheStoreSwitchesTabsAndCallsTheMall() throws Exception {
		StoreDetailActivity a = start(StoreDetailActivity.class, new Intent().putExtra("storeId", "S02"));
		waitFor(() -> text(a, R.id.store_brand_introduction_text).equals("江南菜馆"));
		assertEquals("鲜味", text(a, R.id.store_detail_market_name));
		assertEquals("5F杭州市上城区解放路1号SSGC", text(a, R.id.store_detail_market_address));

		// Each tab shows its own layout and hides the one that was shown before.
		a.findViewById(R.id.store_activity_introduction).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.store_activity_introduction_layout).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.store_brand_introduction_layout).getVisibility());
		a.findViewById(R.id.store_commodity_recommendation).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.store_commodity_recommendation_layout).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.store_activity_introduction_layout).getVisibility());

		a.findViewById(R.id.store_detail_market_call).performClick();
		assertEquals("tel:057188880001", confirm(a).getDataString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void storePicturesLoadFromTheServer() throws Exception {
		StoreDetailActivity a = start(StoreDetailActivity.class, new Intent().putExtra("storeId", "S02"));
		waitFor(() -> shows(a.findViewById(R.id.store_detail_brand_name), "brand/b02.png")
				&& shows(a.findViewById(R.id.store_activity_introduction_image), "brand/b02_big.png"));
		storeLocally("categories", CategoryInfo.class);
		StoreActivity s = start(StoreActivity.class, new Intent().putExtra("mallId", "M001").putExtra("mallName", "时尚广场"));
		ExpandableListView list = s.findViewById(R.id.my_store_browse);
		waitFor(() -> list.getExpandableListAdapter() != null);
		View row = list.getExpandableListAdapter().getChildView(1, 0, true, null, list);
		waitFor(() -> shows(row.findViewById(R.id.img_row1_col1), "brand/b02.png"));
	}

	/** Whether the view shows the stand-in's picture for that path (one colour a path, in RGB 565). */
	private static boolean shows(ImageView view, String path) {
		Drawable d = view.getDrawable();
		// With no drawable the picture has not loaded yet, so false keeps the caller's wait going.
		if (d == null) {
			return false;
		}
		Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		d.setBounds(0, 0, 8, 8);
		d.draw(new Canvas(b));
		// OR-ing in 0x404040 sets bit 6 in each of the red, green and blue bytes of the path's
		// hash, so no expected channel is below 0x40; the alpha byte is never compared.
		int pixel = b.getPixel(4, 4), expected = path.hashCode() | 0x404040;
		for (int shift = 0; shift < 24; shift += 8) {
			// Each channel may be up to 8 away, because RGB 565 keeps only 5 or 6 bits per
			// channel. For example, a blue of 0x47 kept in 5 bits comes back as 0x40 or 0x42,
			// which is 7 or 5 away.
			if (Math.abs((pixel >> shift & 0xff) - (expected >> shift & 0xff)) > 8) {
				return false;
			}
		}
		return true;
	}
}

/*
 * Drives DreamMallActivity and the category pickers under Robolectric against the server data.
 * Each tab fills its own pull-to-refresh list, and the brand list narrows on the brandSpecial
 * broadcast. The featured grid pages, re-sorts and filters after a category pick, and the category
 * lists fold rows they reuse. Tests poll with waitFor because the lists fill only after the server
 * replies, and count() is the value most waits check.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshAdapterViewBase;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.CommodityCategoryInfo;
import cn.zenteria.mobile.sswt.model.CommoditySubclassCategoryInfo;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class MallBrowseTest extends DreamMallTestBase {

	/**
	 * The id names the pull-to-refresh wrapper; the AbsListView inside it is what holds the
	 * adapter.
	 */
	private static AbsListView grid(DreamMallActivity a, int id) {
		return ((PullToRefreshAdapterViewBase<?>) a.findViewById(id)).getRefreshableView();
	}

	private static int count(DreamMallActivity a, int id) {
		AbsListView v = grid(a, id);
		// A ListView's adapter count includes its header and footer views, so they are taken off:
		// one header and three brands give 4 − 1 = 3. Grids have none, and a list with no adapter
		// yet counts as 0, so polling before the first load does not fail.
		int extra = v instanceof ListView ? ((ListView) v).getHeaderViewsCount() + ((ListView) v).getFooterViewsCount() : 0;
		return v.getAdapter() == null ? 0 : v.getAdapter().getCount() - extra;
	}

	private static String title(AbsListView list, int i) {
		return text(row(list, i), R.id.commodity_name_textView);
	}

	@Test
	public void tabsCartCategoriesAndBack() throws Exception {
		DreamMallActivity a = start(DreamMallActivity.class, new Intent());
		waitFor(() -> count(a, R.id.commodity_gridView1) == 3);
		// Each tab fills its own list, so each wait names the list of the tab just opened.
		click(a, R.id.dream_mall_member_benet_fragment_im);
		waitFor(() -> count(a, R.id.commodity_gridView2) == 2);
		View member = row(grid(a, R.id.commodity_gridView2), 0);
		assertEquals(View.VISIBLE, member.findViewById(R.id.discount_member_layout).getVisibility());
		assertEquals("9.0 折", text(member, R.id.discount_member_btn));
		click(a, R.id.dream_mall_brand_special_fragment_im);
		waitFor(() -> count(a, R.id.commodity_brand_listView) == 3);
		// The same broadcast the older category picker sends narrows the brand list to category
		// CY, from 3 brands to 1.
		a.sendBroadcast(new Intent("com.broadcast.brandSpecial").putExtra("categoryCode", "CY"));
		waitFor(() -> count(a, R.id.commodity_brand_listView) == 1);
		ListView brands = (ListView) grid(a, R.id.commodity_brand_listView);
		// The first brand row comes after the header views, so its position is offset by their
		// count.
		int first = brands.getHeaderViewsCount();
		brands.performItemClick(row(brands, first), first, 0);
		assertEquals("B02", next(a).getStringExtra("brand_id"));

		// The count button opens the cart marked as coming from home, and the fourth title button
		// starts an activity tagged 2.
		click(a, R.id.titlebar_right_count_btn);
		Intent cart = next(a);
		assertEquals(ShoppingCartActivity.class.getName(), cart.getComponent().getClassName());
		assertEquals("home", cart.getStringExtra("flag"));
		click(a, R.id.titlebar_right_button4);
		assertEquals("2", next(a).getStringExtra("tag"));

		// A category row is saved first, so the assertion can show that pressing back empties the
		// category table.
		DBHelper.getInstance().save(new CommodityCategoryInfo());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(0, DBHelper.getInstance().queryAll(CommodityCategoryInfo.class).size());
	}

	@Test
	public void memberTabAsksForLogin() throws Exception {
		// With the token set to empty, the member tab opens LoginActivity tagged attention rather
		// than showing its grid.
		login("");
		DreamMallActivity a = start(DreamMallActivity.class, new Intent());
		click(a, R.id.dream_mall_member_benet_fragment_im);
		Intent login = next(a);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("attention", login.getStringExtra("tag"));
	}

	@Test
	public void featuredGridPagesSortsAndFilters() throws Exception {
		// Adds 20 recommended copies of P004 with sort orders 10 to 29. Together with the 3
		// featured products already shown, the grid holds a first page of 20 and grows to 23 when
		// the next page loads.
		for (int i = 0; i < 20; i++) {
			JsonObject p = server.first("products", "id", "P004").deepCopy();
			p.addProperty("id", "X" + i);
			p.addProperty("recommended", true);
			p.addProperty("sortOrder", 10 + i);
			server.table("products").add(p);
		}
		// The controller is kept so the mall can be paused, stopped and brought back later in the
		// test.
		ActivityController<DreamMallActivity> mall = Robolectric.buildActivity(DreamMallActivity.class).setup();
		DreamMallActivity a = mall.get();
		waitFor(() -> count(a, R.id.commodity_gridView1) == 20);
		AbsListView grid = grid(a, R.id.commodity_gridView1);
		PullToRefreshAdapterViewBase<?> pull = (PullToRefreshAdapterViewBase<?>) a.findViewById(R.id.commodity_gridView1);
		// Reports rows 10 to 19 of 20 as visible, which is the end of the list, and then an idle
		// scroll; this is what makes the grid load its next page.
		pull.onScroll(grid, 10, 10, 20);
		pull.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> count(a, R.id.commodity_gridView1) == 23);

		// A sort change reloads from the first page, so the count drops from 23 to 20. After the
		// sales sort the count is already 20, so the default-sort wait has to check the first
		// title as well.
		click(a, R.id.commodity_sort_sales_radioButton1);
		waitFor(() -> count(a, R.id.commodity_gridView1) == 20 && "数科蓝牙耳机".equals(title(grid(a, R.id.commodity_gridView1), 0)));
		click(a, R.id.commodity_sort_default_radioButton1);
		waitFor(() -> count(a, R.id.commodity_gridView1) == 20 && "雅氏纯棉T恤".equals(title(grid(a, R.id.commodity_gridView1), 0)));

		// the mall is left and come back to before picking: the pick still loads the list once
		mall.pause().stop().restart().start().resume();
		// the category picker fetches the categories, keeps them in their tables and picks 数码
		SelectCategoriesNewActivity c = start(SelectCategoriesNewActivity.class, new Intent().putExtra("tag", "0"));
		ListView list = (ListView) c.findViewById(R.id.commodity_categories_listview);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		assertEquals(3, DBHelper.getInstance().queryAll(CommodityCategoryInfo.class).size());
		assertEquals(3, DBHelper.getInstance().queryAll(CommoditySubclassCategoryInfo.class).size());
		View digital = row(list, 2);
		digital.findViewById(R.id.commodity_categories_list_item_title).performClick();
		GridView subclasses = (GridView) digital.findViewById(R.id.commodity_categories_grideview);
		assertEquals(View.VISIBLE, subclasses.getVisibility());
		// Picking a subclass closes the picker, and the mall, brought back earlier, reloads its
		// grid for that subclass.
		row(subclasses, 0).findViewById(R.id.commodity_categories_grideview_title).performClick();
		assertTrue(c.isFinishing());
		waitFor(() -> count(a, R.id.commodity_gridView1) == 1);
		assertEquals("数科蓝牙耳机", title(grid(a, R.id.commodity_gridView1), 0));
		// scrolling hands the opened row's view on to another category, folded
		list.getAdapter().getView(0, digital, list);
		assertEquals(View.GONE, subclasses.getVisibility());
	}

	@Test
	public void brandProductsAndItsCartButton() throws Exception {
		BrandSpecialListActivity a = start(BrandSpecialListActivity.class,
				new Intent().putExtra("brand_id", "B01").putExtra("brand_name", "雅氏服饰"));
		// products and sortCondition are the activity's own fields, read directly. The price sort
		// reloads the 2 products, while going back to the default sort sets the condition at once,
		// so no wait is needed.
		waitFor(() -> a.products.size() == 2);
		click(a, R.id.commodity_sort_price_radioButton);
		waitFor(() -> a.products.size() == 2 && "PRICE".equals(a.sortCondition));
		click(a, R.id.commodity_sort_default_radioButton);
		assertEquals("DEFAULT", a.sortCondition);
		click(a, R.id.titlebar_right_button1);
		assertEquals(ShoppingCartActivity.class.getName(), next(a).getComponent().getClassName());
	}

	@Test
	public void olderCategoryListFoldsARecycledRow() throws Exception {
		// With tag 0 the older picker lists 2 categories, and tapping a title unfolds that row's
		// subclass grid.
		SelectCategoriesActivity c = start(SelectCategoriesActivity.class, new Intent().putExtra("tag", "0"));
		ListView list = (ListView) c.findViewById(R.id.commodity_categories_listview);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		View life = row(list, 0);
		life.findViewById(R.id.commodity_categories_list_item_title).performClick();
		View subclasses = life.findViewById(R.id.commodity_categories_grideview);
		assertEquals(View.VISIBLE, subclasses.getVisibility());
		// scrolling hands the row's view on to another category
		list.getAdapter().getView(1, life, list);
		assertEquals(View.GONE, subclasses.getVisibility());
	}

	@Test
	public void olderCategoryListPicksABrandCategory() throws Exception {
		// With tag 2 the older picker lists 4 rows, and a tap on a title finishes the picker and
		// broadcasts that row's category code.
		SelectCategoriesActivity c = start(SelectCategoriesActivity.class, new Intent().putExtra("tag", "2"));
		ListView list = (ListView) c.findViewById(R.id.commodity_categories_listview);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		row(list, 1).findViewById(R.id.commodity_categories_list_item_title).performClick();
		assertTrue(c.isFinishing());
		// The shadow application records each broadcast sent. Index 0 is the first one sent, the
		// brandSpecial broadcast that DreamMallActivity reacts to in the first test.
		Intent sent = shadowOf(c.getApplication()).getBroadcastIntents().get(0);
		assertEquals("com.broadcast.brandSpecial", sent.getAction());
		assertEquals("FZ", sent.getStringExtra("categoryCode"));
	}
}

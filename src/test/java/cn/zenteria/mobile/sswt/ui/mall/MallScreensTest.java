/*
 * Exercises the mall screens under Robolectric against the MallServer that MallTestBase starts for
 * each test: the mall detail page and the screens it opens, paged campaign lists and their detail,
 * the floor-plan selector, the map with its route, and the mall picker. Most screens load
 * asynchronously, so checks poll with waitFor before asserting. Navigation is checked through the
 * intent each click records, and a follow-up screen is then started from that intent. Some tests
 * first prime state the screens read: image-loader cache entries for floor plans, a system
 * property for the device location, and database rows for the mall list.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.RouteOverlay;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.library.widgets.viewpager.ViewPagerEx;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.MallInfo;
import mserver.MallServer;

@RunWith(RobolectricTestRunner.class)
public class MallScreensTest extends MallTestBase {

	@Test
	public void mallDetailShowsTheMallCallsItsHotlineAndOpensItsScreens() throws Exception {
		// The address arrives asynchronously, so the test waits for it before reading the other
		// fields filled from the same mall.
		MallDetailActivity a = start(MallDetailActivity.class, new Intent().putExtra("mallId", "M001"));
		waitFor(() -> text(a, R.id.mall_address_textView).equals("杭州市上城区解放路1号"));
		assertEquals("10:00", text(a, R.id.mall_opening_time_textView));
		assertEquals("22:00", text(a, R.id.mall_closed_time_textView));
		assertEquals("地铁1号线时尚广场站", text(a, R.id.mall_bus_detail));
		// The hotline row asks for confirmation first; confirm accepts the dialog and returns the
		// call intent it started.
		a.findViewById(R.id.mall_contact_layout).performClick();
		Intent call = confirm(a);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:057188880001", call.getDataString());

		// rows and screens are index-aligned, so clicking rows[i] must open screens[i]; reading
		// next after each click takes that click's intent off the queue, so the next click's
		// intent is read fresh.
		int[] rows = {R.id.mall_detail_logo, R.id.market_activity_layout, R.id.mall_floor_info_layout, R.id.mall_go_location_layout};
		Class<?>[] screens = {MallDescriptionActivity.class, MarketEventsActivity.class, FloorInfoActivity.class, MallMapActivity.class};
		Intent[] opened = new Intent[4];
		for (int i = 0; i < 4; i++) {
			a.findViewById(rows[i]).performClick();
			opened[i] = next(a);
			assertEquals(screens[i].getName(), opened[i].getComponent().getClassName());
		}
		// Floor info receives only the mall id, while the map receives the whole MallInfo as a
		// serializable extra.
		assertEquals("M001", opened[2].getStringExtra("mallId"));
		assertEquals("时尚广场", ((MallInfo) opened[3].getSerializableExtra("mall_info")).getName());
		// The description text travels in the logo click's intent, so starting from opened[0]
		// checks that hand-off.
		MallDescriptionActivity description = start(MallDescriptionActivity.class, opened[0]);
		assertEquals("城市中心的购物中心", text(description, R.id.mall_detail_tv));
	}

	@Test
	public void mallLogoOpensNoDescriptionWithoutAMall() throws Exception {
		// An unknown mall id gives a toast and no mall; the logo click must then start nothing, so
		// next returns null.
		MallDetailActivity a = start(MallDetailActivity.class, new Intent().putExtra("mallId", "M999"));
		waitFor(() -> "商场不存在".equals(ShadowToast.getTextOfLatestToast()));
		a.findViewById(R.id.mall_detail_logo).performClick();
		assertNull(next(a));
	}

	@Test
	public void marketEventsLoadMoreAtTheEndAndOpenTheirDetail() throws Exception {
		// Twenty-five copies of CP02 are added so the list needs more than one page.
		addCopies("campaigns", "CP02", 25, "活动");
		MarketEventsActivity a = start(MarketEventsActivity.class, new Intent().putExtra("mallId", "M001"));
		// The first page holds 20; reporting a scroll to the end loads the rest, 28 in all, so the
		// second page brings 8.
		waitFor(() -> a.adapter.getCount() == 20);
		scrollToEnd(a.listView);
		waitFor(() -> a.adapter.getCount() == 28);
		tapRow(a.listView.getRefreshableView(), 0);
		Intent detail = next(a);
		assertEquals(MarketEventsDetailActivity.class.getName(), detail.getComponent().getClassName());

		MarketEventsDetailActivity d = start(MarketEventsDetailActivity.class, detail);
		// The detail layout stays hidden until its data has arrived.
		waitFor(() -> d.findViewById(R.id.market_events_detail_layout).getVisibility() == View.VISIBLE);
		assertEquals("周年庆典", text(d, R.id.market_events_detail_name_textView));
		assertTrue(text(d, R.id.market_events_detail_date_textView).contains("至"));
		// The campaign's two images fill the pager, and its indicator is shown.
		assertEquals(2, ((ViewPagerEx) d.findViewById(R.id.market_events_detail_logo_viewPager)).getAdapter().getCount());
		assertEquals(View.VISIBLE, d.findViewById(R.id.new_home_adv_viewpager_indicator).getVisibility());
	}

	@Test
	public void floorsGetAButtonEachAndShowTheChosenPlan() throws Exception {
		// the plans, as the image loader would hold them once fetched
		DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		// Each floor's plan is a distinct 4x4 bitmap placed in the image loader's memory cache
		// under the key built from its full URL and the screen size, so the activity finds it
		// there and assertSame can tell which floor is shown.
		Map<String, Bitmap> plans = new HashMap<>();
		for (JsonElement e : server.table("floors")) {
			JsonObject floor = e.getAsJsonObject();
			Bitmap plan = Bitmap.createBitmap(4, 4, Bitmap.Config.RGB_565);
			plans.put(floor.get("id").getAsString(), plan);
			String url = ServerConfig.buildUrl(floor.get("imageUrl").getAsString());
			ImageLoader.getInstance().getMemoryCache().put(
					MemoryCacheUtils.generateKey(url, new ImageSize(dm.widthPixels, dm.heightPixels)), plan);
		}
		FloorInfoActivity a = start(FloorInfoActivity.class, new Intent().putExtra("mallId", "M001"));
		RadioGroup group = a.findViewById(R.id.floor_select_buttons_group);
		// One radio button is added per floor, three for M001, and the first floor's plan is shown
		// straight away.
		waitFor(() -> group.getChildCount() == 3);
		assertEquals("1F", ((RadioButton) group.getChildAt(0)).getText().toString());
		assertSame(plans.get("F1"), plan(a));

		// Expanding shows the selector and hides the expand button until the selector closes
		// again.
		a.findViewById(R.id.floor_expand_button).performClick();
		assertEquals(View.VISIBLE, group.getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.floor_expand_button).getVisibility());
		group.getChildAt(2).performClick();
		assertSame(plans.get("F5"), plan(a));
		// closing: the selector hides when its fade ends
		group.getLayoutAnimationListener().onAnimationEnd(group.getLayoutAnimation().getAnimation());
		assertEquals(View.GONE, group.getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.floor_expand_button).getVisibility());

		// The title-bar button shows the FA1 plan and clears the check, -1 meaning no button is
		// checked; that is why clicking the third button again switches back to F5.
		a.findViewById(R.id.titlebar_right_button1).performClick();
		assertSame(plans.get("FA1"), plan(a));
		assertEquals(-1, group.getCheckedRadioButtonId());
		group.getChildAt(2).performClick();
		assertSame(plans.get("F5"), plan(a));
	}

	/**
	 * Reads the bitmap behind the plan image view; the drawable must be a BitmapDrawable.
	 */
	private static Bitmap plan(FloorInfoActivity a) {
		return ((BitmapDrawable) a.mapImageView.getDrawable()).getBitmap();
	}

	@Test
	public void mallMapMarksTheMallAndRoutesFromTheDevice() throws Exception {
		// The device location comes from this system property; the finally block clears it so
		// later tests do not see it.
		System.setProperty("baidu.location", "30.26,120.16");
		try {
			// The mall is read from its server row into MallInfo with the server's own Gson.
			MallInfo mall = MallServer.GSON.fromJson(server.first("malls", "id", "M001"), MallInfo.class);
			MallMapActivity a = start(MallMapActivity.class, new Intent().putExtra("mall_info", mall));
			assertEquals("杭州市上城区解放路1号", text(a, R.id.titlebar_name_textview));
			MapView map = a.findViewById(R.id.mall_mapView);
			// Latitudes are in micro-degrees, so 30250000 is 30.25 degrees, the mall's latitude;
			// the map centres there with two overlays.
			assertEquals(2, map.getOverlays().size());
			assertEquals(30250000, map.getController().getCenter().getLatitudeE6());

			a.findViewById(R.id.titlebar_right_button1).performClick();
			// Routing replaces the overlays with a single RouteOverlay; it starts at the
			// property's 30.26, that is 30260000, and ends at the mall.
			waitFor(() -> map.getOverlays().size() == 1 && map.getOverlays().get(0) instanceof RouteOverlay);
			RouteOverlay route = (RouteOverlay) map.getOverlays().get(0);
			assertEquals(30260000, route.getRoute().getStart().getLatitudeE6());
			assertEquals(30250000, route.getRoute().getEnd().getLatitudeE6());
		} finally {
			System.clearProperty("baidu.location");
		}
	}

	@Test
	public void selectMallReturnsThePickedMall() throws Exception {
		// The picker lists malls from the local database, so the server's mall rows are saved
		// there first.
		storeLocally("malls", MallInfo.class);
		SelectMallActivity a = start(SelectMallActivity.class, new Intent().putExtra("mallId", "M001"));
		ListView list = ((PullToRefreshListView) a.findViewById(R.id.mall_list)).getRefreshableView();
		// M002 comes first, so the current mall M001 sits in row 1 and carries the flag.
		assertEquals("M002", a.malls.get(0).getId());
		View current = a.adapter.getView(1, null, list);
		assertEquals(View.VISIBLE, current.findViewById(R.id.mall_list_item_flag_img).getVisibility());
		// Tapping row 0 moves the flag to M002, and leaving by the back button returns it as the
		// result.
		tapRow(list, 0);
		assertEquals(View.VISIBLE, a.adapter.getView(0, null, list).findViewById(R.id.mall_list_item_flag_img).getVisibility());
		a.findViewById(R.id.titlebar_left_button).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("M002", shadowOf(a).getResultIntent().getStringExtra("mallId"));
	}
}

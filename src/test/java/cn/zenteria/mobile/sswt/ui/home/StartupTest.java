/*
 * Runs the app's start through the real activities: the splash screen, the guide pager, the new
 * home screen and the local data load, each against a fresh MallServer. runSplash() builds the
 * splash screen and waits for the Intent it starts next. The tests follow that Intent into the
 * guide, or check the dialog, the toast and the local tables the splash left behind. App state
 * persists across runSplash calls within a test, so a second splash shows what the first one
 * stored.
 */
package cn.zenteria.mobile.sswt.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zenteria.mobile.TestSupport;
import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.BrandInfo;
import cn.zenteria.mobile.sswt.model.CategoryInfo;
import cn.zenteria.mobile.sswt.model.MallInfo;
import cn.zenteria.mobile.sswt.model.Product;
import cn.zenteria.mobile.sswt.ui.dreammall.CommodityDetailActivity;
import cn.zenteria.mobile.sswt.ui.guide.GuidesActivity;
import mserver.MallServer;

/** The start: splash, guide, home, through the real activities against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
	/**
	 * Replaced before every test; edited to change the version reply and read for the product
	 * count.
	 */
	private MallServer server;

	@Before
	public void freshServer() throws Exception {
		server = TestSupport.startServer();
	}

	/** Starts the splash screen and waits until it opens the next one. */
	private static Intent runSplash() throws Exception {
		// Each call builds a new splash screen, but the app's stored state persists, so repeated
		// calls see what earlier ones saved.
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent[] next = new Intent[1];
		// getNextStartedActivity consumes the Intent, so the one-element array keeps the one the
		// polling found.
		TestSupport.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		return next[0];
	}

	/** The guide button of the page on show (only the last page shows one). */
	private static View shownButton(ViewPager pager) {
		// A ViewPager holds only the pages near the current one as children. The loop checks those
		// and returns null when none shows its button yet.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View button = pager.getChildAt(i).findViewById(R.id.guide_content_button);
			if (button.getVisibility() == View.VISIBLE) {
				return button;
			}
		}
		return null;
	}

	@Test
	public void splashOpensGuideThenHome() throws Exception {
		Intent next = runSplash();
		assertEquals(GuidesActivity.class.getName(), next.getComponent().getClassName());
		Activity guide = Robolectric.buildActivity(GuidesActivity.class, next).setup().get();
		ViewPager pager = guide.findViewById(R.id.guide_viewpager);
		// Jumps straight to the last page without animation, since only that page shows the
		// button.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
		TestSupport.waitFor(() -> shownButton(pager) != null);
		shownButton(pager).performClick();
		assertEquals(NewHomeActivity.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		// The guide shows once: the next start goes straight home.
		assertEquals(NewHomeActivity.class.getName(), runSplash().getComponent().getClassName());
	}

	@Test
	public void homeShowsServerProductsAndBrandsAndOpensProduct() throws Exception {
		NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
		GridView grid = home.findViewById(R.id.new_home_grideview);
		ListView brands = home.findViewById(R.id.new_home_listview);
		// The grid fills from the server's reply, so the test waits for a non-empty adapter before
		// reading items.
		TestSupport.waitFor(() -> grid.getAdapter().getCount() > 0);
		// SELLCOUNT: best sellers first.
		assertEquals("数科蓝牙耳机", ((Product) grid.getAdapter().getItem(0)).getTitle());
		// Every row of the products table appears in the grid.
		assertEquals(server.table("products").size(), grid.getAdapter().getCount());
		assertEquals("雅氏服饰", ((BrandInfo) brands.getAdapter().getItem(0)).getName());
		// Clicking grid position 1 opens the commodity detail with item_id "P001".
		grid.performItemClick(null, 1, 1);
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("P001", detail.getStringExtra("item_id"));
	}

	@Test
	public void newerVersionShowsUpdateDialog() throws Exception {
		// Raising the first version row to 2.0 makes the splash offer an update, and the
		// description set below must appear in the dialog message.
		server.table("appVersions").get(0).getAsJsonObject().addProperty("versionNum", 2.0);
		server.table("appVersions").get(0).getAsJsonObject().addProperty("description", "修复若干问题");
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("修复若干问题"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent[] started = new Intent[1];
		// Accepting the update starts a view Intent whose data is the version's download URL.
		TestSupport.waitFor(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
		Intent download = started[0];
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://download.example/sswt.apk", download.getDataString());
	}

	@Test
	public void serverErrorShowsItsMessageAndGoesOn() throws Exception {
		// With the version row removed, the server answers the version check with an error. The
		// splash shows that message as a toast and still moves on to the guide.
		server.table("appVersions").remove(0);
		Intent next = runSplash();
		assertEquals("不支持的应用类型", ShadowToast.getTextOfLatestToast());
		assertEquals(GuidesActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void initDataLoadsIntoTablesOnce() throws Exception {
		runSplash();
		DBHelper db = DBHelper.getInstance();
		// The first splash fills the local tables: 2 malls, 3 store categories and 9 division
		// categories.
		assertEquals(2, db.queryAll(MallInfo.class).size());
		assertEquals(3, db.query(CategoryInfo.class, "catalogCode=?", new String[] {"CATALOG_STORE"}).size());
		assertEquals(9, db.query(CategoryInfo.class, "catalogCode=?", new String[] {"CATALOG_DIVISION"}).size());
		// After M002 is deleted locally, a second splash leaves one mall, so the initial data is
		// loaded only once.
		db.delete(MallInfo.class, "id=?", new String[] {"M002"});
		runSplash();
		assertEquals(1, db.queryAll(MallInfo.class).size());
	}
}

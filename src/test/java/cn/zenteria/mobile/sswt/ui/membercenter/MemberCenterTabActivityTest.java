/*
 * Drives the member centre tab screen under Robolectric against a mall server that the base class
 * starts fresh for each test. Each test logs in member U001 when it needs data, starts the
 * activity with the loginToken extra, clicks views by id, and reads the next started intent from
 * the shadow activity. A row either opens the login screen, opens a screen that receives the
 * token, or shows the developed_hint toast. Data that arrives in the background is awaited with
 * waitFor, which polls a condition, and the fragment and child helpers find tab fragments by type
 * so their hidden state can be checked after a tab switch.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshGridView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.CardProduct;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.customerservice.fragment.MessageFragment;
import cn.zenteria.mobile.sswt.ui.customerservice.fragment.SelfServiceFragment;
import cn.zenteria.mobile.sswt.ui.dreammall.ShoppingCartActivity;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;
import cn.zenteria.mobile.sswt.ui.membercard.MemberCardTabActivity;
import cn.zenteria.mobile.sswt.ui.membercenter.fragment.AccountFragment;
import cn.zenteria.mobile.sswt.ui.membercenter.fragment.CustomerServicesFragment;
import cn.zenteria.mobile.sswt.ui.membercenter.fragment.MemberFragment;
import cn.zenteria.mobile.sswt.ui.order.OrderActivity;
import cn.zenteria.mobile.sswt.ui.returnsorder.ReturnsOrderActivity;
import cn.zenteria.mobile.sswt.ui.setting.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class MemberCenterTabActivityTest extends MemberTestBase {

	@Test
	public void aTabWithoutLoginOpensTheLoginScreen() {
		MemberCenterTabActivity a = start(MemberCenterTabActivity.class, null);
		// The activity was started with no extras and so has no loginToken. Tapping the account
		// tab is therefore expected to open the login screen with the others marker instead of
		// switching tabs.
		a.findViewById(R.id.member_center_account_im).performClick();
		Intent login = next(a);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("others", login.getStringExtra("login"));
	}

	@Test
	public void memberTabShowsTheServersMemberAndItsRowsOpenTheirScreens() throws Exception {
		// The nickname is set on the object that login() returns before the activity starts. The
		// assertions below expect that name in the name view and in the member info cached by
		// AccountApi.
		login().addProperty("nickname", "明明");
		MemberCenterTabActivity a = start(MemberCenterTabActivity.class, token());
		TextView name = a.findViewById(R.id.member_name_text);
		// The name comes from a background request, so the test polls until the text matches
		// rather than asserting right after setup.
		waitFor(() -> "明明".equals(name.getText().toString()));
		assertEquals("1200", ((TextView) a.findViewById(R.id.member_integral_tv1)).getText().toString());
		assertEquals("金卡", ((TextView) a.findViewById(R.id.member_information_member_level_tv)).getText().toString());
		assertEquals("明明", AccountApi.getMemberInfo(a).getNickname());

		// screens and rows are parallel arrays: entry i of screens is the activity that row i
		// should open. The null third entry marks a row that starts nothing and shows the
		// developed_hint toast instead.
		Class<?>[] screens = {InformationActivtiy.class, FavoritesActivtiy.class, null, MemberCardTabActivity.class,
				OrderActivity.class, ShoppingCartActivity.class, SettingActivity.class, ReturnsOrderActivity.class};
		int[] rows = {R.id.member_layout_item1, R.id.member_layout_item2, R.id.member_layout_item3, R.id.member_layout_item4,
				R.id.member_layout_item5, R.id.member_layout_item6, R.id.member_layout_item7, R.id.member_layout_item8};
		for (int i = 0; i < rows.length; i++) {
			a.findViewById(rows[i]).performClick();
			// next() removes the intent it returns, so each pass sees only the intent from its own
			// click. For the null row it yields null because nothing was started.
			Intent started = next(a);
			if (screens[i] == null) {
				assertEquals(null, started);
				assertEquals(a.getString(R.string.developed_hint), ShadowToast.getTextOfLatestToast());
			} else {
				assertEquals(screens[i].getName(), started.getComponent().getClassName());
				assertEquals(TOKEN, started.getStringExtra("loginToken"));
			}
		}
	}

	@Test
	public void accountTabRowsOpenTheAccountScreensWithTheToken() {
		login();
		MemberCenterTabActivity a = start(MemberCenterTabActivity.class, token());
		a.findViewById(R.id.member_center_account_im).performClick();
		// Idling the main looper runs the pending fragment transaction, so the hidden flags
		// reflect the tab switch.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertTrue(fragment(a, MemberFragment.class).isHidden());
		assertFalse(fragment(a, AccountFragment.class).isHidden());

		// Three rows open IntegralConversionActivtiy and are told apart only by the parallel types
		// array: rows four to six carry prepaid, consume and game. The other rows carry no type
		// extra, so getStringExtra returns null for them.
		Class<?>[] screens = {PrepaidAccountActivtiy.class, ConsumeAccountActivtiy.class, GameAccountActivtiy.class,
				IntegralConversionActivtiy.class, IntegralConversionActivtiy.class, IntegralConversionActivtiy.class,
				IntegralConversionDetailsActivtiy.class};
		String[] types = {null, null, null, "prepaid", "consume", "game", null};
		int[] rows = {R.id.consume_account_item1, R.id.consume_account_item2, R.id.consume_account_item3,
				R.id.consume_account_item4, R.id.consume_account_item5, R.id.consume_account_item6, R.id.consume_account_item7};
		for (int i = 0; i < rows.length; i++) {
			a.findViewById(rows[i]).performClick();
			Intent started = next(a);
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			assertEquals(TOKEN, started.getStringExtra("loginToken"));
			assertEquals(types[i], started.getStringExtra("type"));
		}
	}

	@Test
	public void myLifeTabPagesCardProductsAndTheDetailShowsOne() throws Exception {
		login();
		MemberCenterTabActivity a = start(MemberCenterTabActivity.class, token());
		a.findViewById(R.id.member_center_my_life_im).performClick();
		// The grid exists only after the my-life fragment inflates its layout, so the test waits
		// for the lookup to succeed before casting.
		waitFor(() -> a.findViewById(R.id.my_life_commodity_card_listView) != null);
		GridView grid = ((PullToRefreshGridView) a.findViewById(R.id.my_life_commodity_card_listView)).getRefreshableView();
		// rows() returns -1 until the grid has an adapter, so this waits both for the adapter and
		// for two card products to load.
		waitFor(() -> rows(grid) == 2);

		// headers() is zero for a GridView, so index 0 is the first card product held by the
		// adapter. That card is passed to the detail screen as the info extra.
		CardProduct card = (CardProduct) item(grid, 0);
		CardCommodityDetailActivity detail = start(CardCommodityDetailActivity.class, new Intent().putExtra("info", card));
		assertEquals("雅氏100元代金卡", ((TextView) detail.findViewById(R.id.card_commodity_name_textView)).getText().toString());
		assertEquals("金卡会员", ((TextView) detail.findViewById(R.id.card_commodity_details_tv2)).getText().toString());
		assertEquals("500", ((TextView) detail.findViewById(R.id.card_commodity_need_integral_tv)).getText().toString());
	}

	@Test
	public void customerServiceTabHostsTheServiceTabsAsChildren() throws Exception {
		login();
		MemberCenterTabActivity a = start(MemberCenterTabActivity.class, token());
		a.findViewById(R.id.member_center_customer_services_im).performClick();
		// The customer-service fragment is added after the tab click, and its message child only
		// after that, so each is awaited separately. The self-service child appears only once its
		// tab is tapped.
		waitFor(() -> fragment(a, CustomerServicesFragment.class) != null);
		CustomerServicesFragment cs = fragment(a, CustomerServicesFragment.class);
		waitFor(() -> child(cs, MessageFragment.class) != null);
		a.findViewById(R.id.self_service_layout).performClick();
		waitFor(() -> child(cs, SelfServiceFragment.class) != null);
		assertTrue(child(cs, MessageFragment.class).isHidden());
		assertFalse(child(cs, SelfServiceFragment.class).isHidden());
	}

	/**
	 * Returns the first fragment of the given type in the activity's support fragment manager, or
	 * null while none is attached, which is what lets waitFor poll it.
	 */
	static <F extends Fragment> F fragment(MemberCenterTabActivity a, Class<F> cls) {
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (cls.isInstance(f)) {
				return cls.cast(f);
			}
		}
		return null;
	}

	/**
	 * Does the same lookup one level down, in the parent's child fragment manager, where the
	 * customer-service fragment keeps its own tabs.
	 */
	static <F extends Fragment> F child(Fragment parent, Class<F> cls) {
		for (Fragment f : parent.getChildFragmentManager().getFragments()) {
			if (cls.isInstance(f)) {
				return cls.cast(f);
			}
		}
		return null;
	}
}

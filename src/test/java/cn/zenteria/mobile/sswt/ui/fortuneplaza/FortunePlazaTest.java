/*
 * Exercises the fortune plaza screens under Robolectric against a MallServer that is started fresh
 * before each test, with member U001 holding the login token "tok". Every screen started through
 * start() carries that token, so the screens act as U001. Each test opens FortunePlazaTabActivity
 * or a profit list, then waits with TestSupport.waitFor until the server's figures reach the
 * views. It then clicks through and checks the Intent of the next activity the screen started. The
 * bank-card test chains screens by building each activity from the Intent the previous one
 * started.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.zenteria.mobile.TestSupport;
import cn.zenteria.mobile.sswt.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mserver.MallServer;

@RunWith(RobolectricTestRunner.class)
public class FortunePlazaTest {
	/**
	 * Replaced in setUp before every test; the manual test reads its address to build the expected
	 * page URL.
	 */
	private MallServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		// Puts the token "tok" on U001's row, matching the loginToken extra that start() adds to
		// every Intent.
		server.first("members", "id", "U001").addProperty("loginToken", "tok");
	}

	/** Starts the screen as the logged-in member U001 (token tok). */
	public static <A extends Activity> A start(Class<A> type, Intent intent) {
		// setClass replaces any component already in the caller's Intent, and the extra is added
		// to that same Intent object. setup() then runs the activity through its creation and
		// resume steps before the activity is returned.
		intent.setClass(RuntimeEnvironment.getApplication(), type).putExtra("loginToken", "tok");
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Throws ClassCastException if the view is not a TextView, or NullPointerException if the id
	 * is not in the current layout.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void tabsOpenOnTodaysIncomeAndItsRowsOpenTheDetails() throws Exception {
		FortunePlazaTabActivity a = start(FortunePlazaTabActivity.class, new Intent().putExtra("tag", "home"));
		// Waits only on the total-profit field becoming non-empty, then reads all three figures.
		TestSupport.waitFor(() -> text(a, R.id.today_yield_total_profit).length() > 0);
		assertEquals("0.15", text(a, R.id.today_yield_tv));
		assertEquals("0.42", text(a, R.id.nearly_a_week_earnings_tv));
		assertEquals("0.65", text(a, R.id.today_yield_total_profit));
		// The near-week panel opens ProfitDetailedActivtiy with dateType "1", the same value the
		// profit list test uses for the week period.
		a.findViewById(R.id.nearly_a_week_earnings_linearlayout).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ProfitDetailedActivtiy.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("dateType"));
		// getNextStartedActivity hands out started Intents one at a time in order, so this reads
		// the Intent started by the details button.
		a.findViewById(R.id.today_yield_gain_details_button).performClick();
		assertEquals(ProfitDetailedActivtiy.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void profitListFiltersByCategoryAndPeriod() throws Exception {
		// With dateType "3" the list holds five rows; unticking categoryTwoButton refilters it
		// down to three.
		ProfitDetailedActivtiy all = start(ProfitDetailedActivtiy.class, new Intent().putExtra("dateType", "3"));
		TestSupport.waitFor(() -> all.items.size() == 5);
		all.categoryTwoButton.setChecked(false);
		TestSupport.waitFor(() -> all.items.size() == 3);
		ListView list = all.pullToRefreshView.getRefreshableView();
		// The pull-to-refresh list wraps its adapter with header and footer views, so those counts
		// are subtracted to get the data rows. For example, a total of 5 with one header and one
		// footer leaves 3, matching items.
		assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

		ProfitDetailedActivtiy week = start(ProfitDetailedActivtiy.class, new Intent().putExtra("dateType", "1"));
		TestSupport.waitFor(() -> week.items.size() == 3);
		// The tag extra selects the per-unit income list, which loads seven rows; its first row's
		// today profit is checked as "1.2345".
		MillionIncomeDetailedActivtiy million = start(MillionIncomeDetailedActivtiy.class, new Intent().putExtra("tag", "万份收益"));
		TestSupport.waitFor(() -> million.items.size() == 7);
		assertEquals("1.2345", million.items.get(0).getTodayProfit());
	}

	@Test
	public void pointsToolConvertsTheTotalAtTheServersRate() throws Exception {
		FortunePlazaTabActivity a = start(FortunePlazaTabActivity.class, new Intent());
		((TabHost) a.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		// Tab 1's views exist only after the tab switch inflates its content, hence the null check
		// before reading the rate text.
		TestSupport.waitFor(() -> a.findViewById(R.id.jifen_yield) != null && text(a, R.id.jifen_yield).contains("100"));
		TestSupport.waitFor(() -> text(a, R.id.crossover_tool_total_integral_tv).length() > 0);
		assertTrue(text(a, R.id.crossover_tool_total_integral_tv).startsWith("1900"));
		((EditText) a.findViewById(R.id.crossover_tool_integral_ed)).setText("250");
		a.findViewById(R.id.crossover_tool_check_button).performClick();
		// The expected 2.50 equals 250 divided by 100, the figure that the rate text must contain,
		// shown to two decimals.
		assertEquals("2.50", text(a, R.id.crossover_tool_integral_crossover_result_tv));
	}

	@Test
	public void shareReportsTheResultAndBankCardLeadsToTheCheckCode() throws Exception {
		FortunePlazaTabActivity a = start(FortunePlazaTabActivity.class, new Intent());
		((TabHost) a.findViewById(android.R.id.tabhost)).setCurrentTab(3);
		// Tab 3 is the share tab; its week figure 0.42 is the same value the home tab shows.
		TestSupport.waitFor(() -> a.findViewById(R.id.week_gain_tv) != null && "0.42".equals(text(a, R.id.week_gain_tv)));
		a.findViewById(R.id.tencent_weixin_share_button).performClick();
		// Sharing reports through a toast, so the test polls for the toast text.
		TestSupport.waitFor(() -> ShadowToast.showedToast("分享成功"));

		((TabHost) a.findViewById(android.R.id.tabhost)).setCurrentTab(4);
		// Running the main looper's queued work lets tab 4's content attach before its views are
		// looked up.
		shadowOf(a.getMainLooper()).idle();
		// Choosing a bank and confirming starts BoundBankCardActivtiy, which is built from that
		// Intent and must show the chosen bank's name.
		a.findViewById(R.id.band_china_bank_check).performClick();
		a.findViewById(R.id.select_bound_bank_card_sure_button).performClick();
		Intent bound = shadowOf(a).getNextStartedActivity();
		BoundBankCardActivtiy card = Robolectric.buildActivity(BoundBankCardActivtiy.class, bound).setup().get();
		assertEquals("中国银行", text(card, R.id.bound_bank_card_name_tv));
		((EditText) card.findViewById(R.id.bound_bank_card_number_ed)).append("6217000010001234567");
		card.findViewById(R.id.bound_bank_card_next_btn).performClick();
		Intent info = shadowOf(card).getNextStartedActivity();
		assertEquals(WriteBankCardInfoActivtiy.class.getName(), info.getComponent().getClassName());
		WriteBankCardInfoActivtiy phone = Robolectric.buildActivity(WriteBankCardInfoActivtiy.class, info).setup().get();
		((EditText) phone.findViewById(R.id.bound_bank_card_input_phone_ed)).setText("13800000001");
		phone.findViewById(R.id.bound_bank_card_next_btn).performClick();
		Intent code = shadowOf(phone).getNextStartedActivity();
		// The login token travels through both bank-card screens into the Intent for the
		// check-code screen.
		assertEquals("tok", code.getStringExtra("loginToken"));
		WriteCheckCodeActivtiy check = Robolectric.buildActivity(WriteCheckCodeActivtiy.class, code).setup().get();
		// The bank name chosen on tab 4 is still shown on the third screen of the chain.
		assertEquals("中国银行", text(check, R.id.bound_bank_card_name_tv));
	}

	@Test
	public void manualTabLoadsTheWealthManualFromTheServer() throws Exception {
		FortunePlazaTabActivity a = start(FortunePlazaTabActivity.class, new Intent());
		((TabHost) a.findViewById(android.R.id.tabhost)).setCurrentTab(2);
		shadowOf(a.getMainLooper()).idle();
		// Idling first lets the manual tab's WebView receive its load call before the URL is read.
		String url = shadowOf((WebView) a.findViewById(R.id.manual_wealth_webview)).getLastLoadedUrl();
		assertEquals(server.address() + "/mserver/cfsc.htm", url);
		// Opening the URL against the running server checks that the page is actually served, not
		// just requested.
		try (InputStream in = new URL(url).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>财富手册</title>"));
		}
	}
}

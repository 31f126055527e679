/*
 * Exercises the home screens' side jobs under Robolectric against a fresh MallServer for each
 * test: the old home's adverts and the new home's banner, partner app, pushed messages, mall
 * choice, and the title bars of the campaign and search screens. Each test builds the real
 * activity and clicks a view. It then checks the next started Intent, the activity that Intent
 * opens, or stored preferences. The push test binds the member's tag through PushHelper and sends
 * through Frontia before the home screen opens.
 */
package cn.zenteria.mobile.sswt.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.baidu.frontia.Frontia;

import cn.zenteria.mobile.TestSupport;
import cn.zenteria.mobile.library.widgets.viewpager.ViewPagerEx;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.push.PushHelper;
import cn.zenteria.mobile.sswt.push.PushMessageListctivity;
import cn.zenteria.mobile.sswt.ui.advertisement.AdvertisementActivity;
import cn.zenteria.mobile.sswt.ui.campaign.CampaignActivity;
import cn.zenteria.mobile.sswt.ui.search.SearchActivity;
import cn.zenteria.mobile.sswt.ui.mall.SelectMallActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import mserver.MallServer;

/** The home screens' other jobs: old home adverts, banner, partner app, pushed messages. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
	/**
	 * Replaced before every test; read for table sizes and the first member row.
	 */
	private MallServer server;

	@Before
	public void freshServer() throws Exception {
		server = TestSupport.startServer();
	}

	@Test
	public void oldHomeShowsServerAdverts() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ViewPagerEx pager = home.findViewById(R.id.home_advs_viewpager);
		TestSupport.waitFor(() -> pager.getAdapter() != null);
		// The old home pages one view per row of the server's adverts table.
		assertEquals(server.table("adverts").size(), pager.getAdapter().getCount());
	}

	@Test
	public void bannerOpensAdvertDetail() throws Exception {
		NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
		ViewPagerEx pager = home.findViewById(R.id.new_home_advs_viewpager);
		// Waits for inflated child pages rather than for the adapter, because the click needs a
		// page's image view.
		TestSupport.waitFor(() -> pager.getChildCount() > 0);
		pager.getChildAt(0).findViewById(R.id.guide_content_imageview).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		Activity detail = Robolectric.buildActivity(AdvertisementActivity.class, intent).setup().get();
		assertEquals("雅氏夏季新品全场八折", ((TextView) detail.findViewById(R.id.adv_detail_textView)).getText().toString());
		// The advert detail shows the advert's text and a pager holding two pictures.
		assertEquals(2, ((ViewPagerEx) detail.findViewById(R.id.adv_detail_viewPager)).getAdapter().getCount());
	}

	@Test
	public void partnerAppOffersBundledApk() throws Exception {
		NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
		home.findViewById(R.id.new_home_linearlayout_tv4).performClick();
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The partner app is written to the cache as temp.apk before the dialog offers it.
		File apk = new File(home.getCacheDir(), "temp.apk");
		assertTrue(apk.length() > 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent[] install = new Intent[1];
		// A one-element array lets the polling lambda hand the consumed Intent back out; polling
		// again would lose it.
		TestSupport.waitFor(() -> (install[0] = shadowOf(home).getNextStartedActivity()) != null);
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		assertEquals("file://" + apk.getAbsolutePath(), install[0].getDataString());
	}

	@Test
	public void loggedInMemberOpensPushedMessages() throws Exception {
		// Builds the member from the first server row and saves it locally with token "token-1",
		// matching the state after a login.
		MemberInfo member = MallServer.GSON.fromJson(server.table("members").get(0), MemberInfo.class);
		member.setLoginToken("token-1");
		AccountApi.saveMemberInfo(null, member);
		// the push service delivers to the member's tag, which the login binds
		PushHelper.bindMemberId(RuntimeEnvironment.getApplication(), member.getId());
		// pushMessage returns true when the message is delivered to the member's tag.
		assertTrue(Frontia.getPush().pushMessage(member.getId(),
				"{\"pushTitle\":\"新品到店\",\"pushContent\":\"雅氏夏季新品上市\"}"));
		// Runs the queued delivery work so that the message is stored before the home screen
		// opens.
		ShadowLooper.idleMainLooper();
		NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
		home.findViewById(R.id.new_home_linearlayout2_item4_tv).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		// The message list is opened with the saved member's token.
		assertEquals("token-1", intent.getStringExtra("loginToken"));
		Activity list = Robolectric.buildActivity(PushMessageListctivity.class, intent).setup().get();
		ListView view = list.findViewById(R.id.push_message_listview);
		// Each list row shows the pushed title and content joined by a newline.
		assertEquals("新品到店\n雅氏夏季新品上市", view.getAdapter().getItem(0));
	}

	@Test
	public void mallLogoPicksTheCurrentMall() throws Exception {
		NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
		home.findViewById(R.id.titlebar_left_logo_button).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(SelectMallActivity.class.getName(), pick.intent.getComponent().getClassName());
		// The mall picker is started for a result with request code 110. The result below is
		// delivered under that same request.
		assertEquals(110, pick.requestCode);
		shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("mallId", "M002"));
		// Returning mallId "M002" stores it under "default_mall_id" in the "sample" preferences.
		assertEquals("M002", home.getSharedPreferences("sample", Activity.MODE_PRIVATE).getString("default_mall_id", null));
	}

	@Test
	public void campaignAndSearchScreensShowTheirTitleBars() {
		Activity campaign = Robolectric.buildActivity(CampaignActivity.class).setup().get();
		assertEquals("促销活动", ((TextView) campaign.findViewById(R.id.titlebar_name_textview)).getText().toString());
		// The campaign screen's search box shows the campaign_seach string as its hint.
		assertEquals(campaign.getString(R.string.campaign_seach), ((TextView) campaign.findViewById(R.id.titlebar_search_edit)).getHint().toString());
		Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		assertTrue(search.findViewById(R.id.titlebar_search_edit) != null);
	}
}

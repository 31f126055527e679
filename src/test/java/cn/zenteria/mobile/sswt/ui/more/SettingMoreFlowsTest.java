/*
 * Exercises the settings screen, the more screen and the screens they open, using the login,
 * start, click, toast and server helpers inherited from AccountTestBase. A typical test logs in by
 * phone number, starts an activity, clicks by id and checks the intent that follows; confirm()
 * accepts the latest alert dialog. The two logout flows check that stored() is empty afterwards.
 * The settings logout also checks that the local OrderProduct table is cleared and that the new
 * home screen opens with CLEAR_TOP, while the app-setting logout opens HomeActivity.
 */
package cn.zenteria.mobile.sswt.ui.more;

import static cn.zenteria.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.OrderProduct;
import cn.zenteria.mobile.sswt.ui.guide.GuidesActivity;
import cn.zenteria.mobile.sswt.ui.home.HomeActivity;
import cn.zenteria.mobile.sswt.ui.home.NewHomeActivity;
import cn.zenteria.mobile.sswt.ui.login.AccountTestBase;
import cn.zenteria.mobile.sswt.ui.login.ForgetPassWordActivity;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;
import cn.zenteria.mobile.sswt.ui.login.UpdatePassWordActivity;
import cn.zenteria.mobile.sswt.ui.setting.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingMoreFlowsTest extends AccountTestBase {

	/**
	 * Clicks the view and returns the class name of the activity that click started. It assumes
	 * the click starts one, because a null intent would fail on getComponent.
	 */
	private static String opened(Activity a, int id) {
		click(a, id);
		return next(a).getComponent().getClassName();
	}

	/**
	 * Presses the positive button of the most recent alert dialog, then idles the main looper so
	 * work posted by that button runs before the test asserts.
	 */
	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void settingShowsPayPasswordStateAndOpensItems() throws Exception {
		login("13800000002");
		SettingActivity s = start(SettingActivity.class);
		TextView label = s.findViewById(R.id.setting_layout_item1_tv);
		// The test waits until the sample preferences contain a pay key before reading the label.
		// For member 13800000002 the label is expected to read as the set-pay-password item.
		waitFor(() -> s.getSharedPreferences("sample", 0).contains("pay"));
		assertEquals("设置支付密码", label.getText().toString());
		click(s, R.id.setting_layout_item1);
		Intent set = next(s);
		assertEquals(ForgetPassWordActivity.class.getName(), set.getComponent().getClassName());
		// Item1 in this state and item2 both open ForgetPassWordActivity; only the tag extra tells
		// them apart, setting versus forget.
		assertEquals("setting", set.getStringExtra("tag"));
		click(s, R.id.setting_layout_item2);
		assertEquals("forget", next(s).getStringExtra("tag"));
		assertEquals(MoreActivity.class.getName(), opened(s, R.id.setting_layout_item4));

		// Logging in as 13800000001, whose label turns to the update text, covers the other
		// branch: item1 now opens UpdatePassWordActivity instead.
		login("13800000001");
		SettingActivity u = start(SettingActivity.class);
		waitFor(() -> "修改支付密码".contentEquals(((TextView) u.findViewById(R.id.setting_layout_item1_tv)).getText()));
		assertEquals(UpdatePassWordActivity.class.getName(), opened(u, R.id.setting_layout_item1));
	}

	@Test
	public void settingLogoutClearsMemberAndCart() throws Exception {
		login("13800000001");
		// An empty OrderProduct row is saved so the test can see that logout empties that table.
		DBHelper.getInstance().save(new OrderProduct());
		SettingActivity s = start(SettingActivity.class);
		click(s, R.id.setting_button_logout);
		confirm();
		assertTrue(stored().isEmpty());
		assertTrue(DBHelper.getInstance().queryAll(OrderProduct.class).isEmpty());
		Intent home = next(s);
		assertEquals(NewHomeActivity.class.getName(), home.getComponent().getClassName());
		// The flag is tested with a bit mask because other flags may be set on the same intent.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void moreItemsOpenTheirScreens() {
		MoreActivity m = start(MoreActivity.class);
		// Before login, feedback opens login with the others marker. After login the same tap
		// opens FeedBackActivity with the token tok-13800000001.
		click(m, R.id.feed_back);
		assertEquals("others", next(m).getStringExtra("login"));
		login("13800000001");
		click(m, R.id.feed_back);
		Intent feed = next(m);
		assertEquals(FeedBackActivity.class.getName(), feed.getComponent().getClassName());
		assertEquals("tok-13800000001", feed.getStringExtra("loginToken"));
		assertEquals(AppSettingActivity.class.getName(), opened(m, R.id.app_setting));
		assertEquals(VersionUpdatingActivity.class.getName(), opened(m, R.id.app_version));
		assertEquals(DeveloperInformatinActivity.class.getName(), opened(m, R.id.developer_informatin));
		click(m, R.id.user_guides);
		Intent about = next(m);
		assertEquals(GuidesActivity.class.getName(), about.getComponent().getClassName());
		assertEquals("about", about.getStringExtra("msg"));
		DeveloperInformatinActivity d = start(DeveloperInformatinActivity.class);
		assertEquals("开发者信息", ((TextView) d.findViewById(R.id.titlebar_name_textview)).getText().toString());
	}

	@Test
	public void feedBackIsStored() throws Exception {
		login("13800000001");
		FeedBackActivity f = start(FeedBackActivity.class, "loginToken", "tok-13800000001");
		type(f, R.id.feed_back_content, "商品种类太少，希望多上新品");
		type(f, R.id.contact_information, "13800000001");
		// clickForToast returns the text of the toast the click produced. The stored row is then
		// read back from the server's feedbacks table for member U001.
		assertEquals("感谢您的反馈", clickForToast(f, R.id.titlebar_right_button1));
		JsonObject row = server.first("feedbacks", "memberId", "U001");
		assertEquals("商品种类太少，希望多上新品", row.get("content").getAsString());
		assertEquals("13800000001", row.get("contactWay").getAsString());
	}

	@Test
	public void appSettingLogsOutTogglesGpsAndShowsBindings() throws Exception {
		login("13800000001");
		// A QQ access token is written to the shishang preferences before the screen starts, so
		// the bindings are read with that token present.
		RuntimeEnvironment.getApplication().getSharedPreferences("shishang", 0).edit().putString("qq_access_token", "qq1").commit();
		AppSettingActivity a = start(AppSettingActivity.class);
		// getCreatedFromResId gives the drawable resource a background was built from, which is
		// how this test compares drawables.
		assertEquals(R.drawable.res_button_setting_up, shadowOf(a.findViewById(R.id.bt_weibo).getBackground()).getCreatedFromResId());
		ToggleButton gps = a.findViewById(R.id.tb_position);
		gps.setChecked(true);
		assertEquals(R.drawable.on, shadowOf(gps.getBackground()).getCreatedFromResId());
		assertEquals(a.getString(R.string.developed_hint), clickForToast(a, R.id.bt_clear_cache));
		click(a, R.id.bt_logout);
		confirm();
		assertTrue(stored().isEmpty());
		assertEquals(HomeActivity.class.getName(), next(a).getComponent().getClassName());
	}

	@Test
	public void versionCheckOffersTheUpdate() throws Exception {
		// The ANDROID row in appVersions is set to version 99.0 with upgradeSign 1, so the screen
		// is expected to offer an update whose message names 99.0.
		JsonObject latest = server.first("appVersions", "appType", "ANDROID");
		latest.addProperty("versionNum", 99.0);
		latest.addProperty("upgradeSign", 1);
		VersionUpdatingActivity v = start(VersionUpdatingActivity.class);
		assertTrue(((TextView) v.findViewById(R.id.app_version_tx)).getText().toString().startsWith("示例商城  V "));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("99.0"));
		confirm();
		// Confirming the dialog is expected to open the row's downloadUrl with ACTION_VIEW and to
		// finish the screen.
		Intent download = next(v);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(latest.get("downloadUrl").getAsString(), download.getDataString());
		assertTrue(v.isFinishing());
	}
}

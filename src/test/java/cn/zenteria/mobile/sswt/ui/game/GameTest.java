/*
 * Drives the balloon game screens under Robolectric, with native graphics, against a fresh
 * MallServer for each test. Results are checked both in the views and in the server's gameAccounts
 * and gameTasks rows. login() signs U001 in through TestSupport. Screens are started with memberId
 * and memberToken extras, and server-driven changes are awaited with TestSupport.waitFor.
 * Follow-up screens are built from the Intents their callers started. The capture test feeds the
 * camera a task code through ScanActivityTest and fires the preview surface callbacks by hand.
 */
package cn.zenteria.mobile.sswt.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zenteria.mobile.IdRes;
import cn.zenteria.mobile.TestSupport;
import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.GameAppsInfo;
import cn.zenteria.mobile.sswt.ui.game.ballon.BuyDartsActivity;
import cn.zenteria.mobile.sswt.ui.game.ballon.GameCaptureActivity;
import cn.zenteria.mobile.sswt.ui.game.ballon.MissionActivity;
import cn.zenteria.mobile.sswt.ui.game.ballon.MissionDetailActivity;
import cn.zenteria.mobile.sswt.ui.game.ballon.PlayGameActivity;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;
import cn.zenteria.mobile.sswt.ui.qrcode.ScanActivityTest;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import mserver.MallServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
	/**
	 * Replaced before every test; account() and the task checks read its rows.
	 */
	private MallServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
	}

	/**
	 * Signs in U001 with token "tok". The catalogue test runs it midway, so the first click sees a
	 * logged-out member.
	 */
	private void login() {
		TestSupport.login("id", "U001", "tok");
	}

	/**
	 * Reads one integer field from U001's gameAccounts row. A missing row or field ends in a
	 * NullPointerException rather than a failed assertion.
	 */
	private int account(String field) {
		return server.first("gameAccounts", "memberId", "U001").get(field).getAsInt();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Copies the given extras into a fresh Intent for the class; unlike FortunePlazaTest.start it
	 * adds no token.
	 */
	private static <A extends Activity> A start(Class<A> type, Intent extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void catalogueLaunchesTheBalloonGameOnceLoggedIn() throws Exception {
		GameActivity a = Robolectric.buildActivity(GameActivity.class).setup().get();
		// Clicks are made only after both game rows are cached in the local database, since the
		// click handler reads them there.
		TestSupport.waitFor(() -> DBHelper.getInstance().queryAll(GameAppsInfo.class).size() == 2);
		a.findViewById(R.id.game_ballon).performClick();
		// Without a login, the game click leads to LoginActivity instead of the rules screen.
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		login();
		a.findViewById(R.id.game_ballon).performClick();
		Intent rules = shadowOf(a).getNextStartedActivity();
		assertEquals(GameRulesActivity.class.getName(), rules.getComponent().getClassName());
		assertEquals("U001", rules.getStringExtra("memberId"));
		assertEquals("tok", rules.getStringExtra("memberToken"));

		// Marks the SJLS game offline on the server. The new catalogue must re-sync it into the
		// local table before the click, hence the wait on the cached status.
		server.first("games", "gameType", "SJLS").addProperty("gameStatus", "OFFLINE");
		GameActivity offline = Robolectric.buildActivity(GameActivity.class).setup().get();
		TestSupport.waitFor(() -> "OFFLINE".equals(DBHelper.getInstance().query(GameAppsInfo.class, "gameType=?", new String[] { "SJLS" }).get(0).getGameStatus()));
		offline.findViewById(R.id.game_ballon).performClick();
		// For an offline game, the click shows the developed_hint toast and starts no game.
		assertEquals(offline.getString(R.string.developed_hint), ShadowToast.getTextOfLatestToast());

		// Only checks that the loading screen starts with these extras without throwing.
		start(GameLoadingActivity.class, new Intent().putExtra("game_type", "SJLS").putExtra("memberId", "U001"));
	}

	@Test
	public void aThrowUsesADartShowsThePrizeAndBoughtDartsCanBeThrown() throws Exception {
		login();
		Intent extras = new Intent().putExtra("memberId", "U001").putExtra("memberToken", "tok");
		PlayGameActivity game = start(PlayGameActivity.class, extras);
		// A fresh account shows 3 darts and 100 coins once the server reply arrives.
		TestSupport.waitFor(() -> "3".equals(text(game, R.id.ballon_game_darts_count)));
		assertEquals("100", text(game, R.id.your_mart_ballon_game_coinnum_tv));
		android.widget.GridView grid = game.findViewById(R.id.ballon_game_grid_view);
		assertEquals(9, grid.getAdapter().getCount());
		// Clicking the cell at position 4 throws one dart; the view count and the server's darts
		// field both drop from 3 to 2.
		grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
		// the resources unpacked on this fresh install give the prize its picture
		assertNotNull(((ImageView) grid.getAdapter().getView(4, null, grid).findViewById(R.id.ballon_game_result_img)).getDrawable());
		TestSupport.waitFor(() -> "2".equals(text(game, R.id.ballon_game_darts_count)));
		assertEquals(2, account("darts"));

		BuyDartsActivity buy = start(BuyDartsActivity.class, extras);
		ListView list = buy.findViewById(R.id.buy_darts_list);
		// Buys the pack in list row 1 and confirms the dialog. Darts go from 2 to 7, so that pack
		// adds 5.
		list.getAdapter().getView(1, null, list).findViewById(R.id.darts_buy_btn).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> account("darts") == 7);
		// Once the purchase settles, the coin label must match the server's coin balance.
		TestSupport.waitFor(() -> (account("coins") + "").equals(text(buy, R.id.ballon_game_coinnum_tv)));
	}

	@Test
	public void missionOfAnotherStatusOpensItsDetail() throws Exception {
		login();
		// Setting T1 to EXPIRED checks that a task outside the default state still opens its
		// detail screen when clicked.
		server.first("gameTasks", "id", "T1").addProperty("taskStatus", "EXPIRED");
		Intent extras = new Intent().putExtra("memberId", "U001").putExtra("memberToken", "tok");
		MissionActivity missions = start(MissionActivity.class, extras);
		ListView list = missions.findViewById(R.id.ballon_game_mission_list);
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent detail = shadowOf(missions).getNextStartedActivity();
		MissionDetailActivity d = Robolectric.buildActivity(MissionDetailActivity.class, detail).setup().get();
		assertEquals("寻找吉祥物", text(d, R.id.game_mission_name));
	}

	@Test
	public void missionIsAcceptedAndCapturedByScanningItsTarget() throws Exception {
		login();
		Intent extras = new Intent().putExtra("memberId", "U001").putExtra("memberToken", "tok");
		start(PlayGameActivity.class, extras);
		MissionActivity missions = start(MissionActivity.class, extras);
		ListView list = missions.findViewById(R.id.ballon_game_mission_list);
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent detail = shadowOf(missions).getNextStartedActivity();
		// An untouched T1 opens its detail screen in the "mission_wanted" state.
		assertEquals("mission_wanted", detail.getStringExtra("mission_state"));
		MissionDetailActivity wanted = Robolectric.buildActivity(MissionDetailActivity.class, detail).setup().get();
		wanted.findViewById(R.id.game_mission_accepted).performClick();
		// Accepting the task moves T1 to EXECUTING on the server.
		TestSupport.waitFor(() -> "EXECUTING".equals(server.first("gameTasks", "id", "T1").get("taskStatus").getAsString()));

		ScanActivityTest.pointCameraAt("SSWT-TASK-T2");
		// Gives every media source a 200 ms duration with no preparation delay, so sounds played
		// during capture can prepare and finish.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		// Position 1 is passed as the extra for the capture screen.
		GameCaptureActivity capture = start(GameCaptureActivity.class, new Intent().putExtra("position", 1));
		SurfaceView preview = capture.findViewById(IdRes.preview_view);
		// Robolectric's fake surface holder never creates a surface by itself. Calling
		// surfaceCreated on every registered callback is what starts the preview and the scan.
		for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			cb.surfaceCreated(preview.getHolder());
		}
		// Scanning T2's code finishes that task and credits its reward, leaving 120 coins.
		TestSupport.waitFor(() -> "FINISHED".equals(server.first("gameTasks", "id", "T2").get("taskStatus").getAsString()));
		assertEquals(120, account("coins"));
	}
}

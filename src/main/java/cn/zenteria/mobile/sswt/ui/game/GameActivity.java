/*
 * Shows the game map screen and starts the balloon game, type "SJLS", from a button on it. In
 * initContent it creates a GameAppsStore and requests the game list from the server, and
 * LoadGamesCallback writes the reply into the local database through that store. A tap on the
 * balloon button runs launchGame. It reads the stored record for the type and, based on status,
 * install state and the member's login token, opens GameRulesActivity, another app's activity,
 * LoginActivity or a download prompt.
 */
package cn.zenteria.mobile.sswt.ui.game;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.GameAppsInfo;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.game.util.AppInstallChecker;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GameActivity extends SswtBaseActivity implements View.OnClickListener {

	private Button rulesButton = null;
	private Button ballonButton = null;
	private Button mapButton = null;
	private Button downloadButton = null;
	private Button startButton = null;
	/**
	 * Decoded in initContent and recycled in onDestroy; the map layout's background draws from it
	 * while the screen is shown.
	 */
	private Bitmap mapBitmap = null;
	private View mapLayout = null;

	private String memberToken = null;

	private String memberId = null;

	private String gameType = "";

	private String statusText = "";
	private MemberInfo member = null;
	/**
	 * Package-visible so LoadGamesCallback can save the fetched list through it; it must exist
	 * before loadGames sends the request.
	 */
	GameAppsStore gameStore;

	/**
	 * 检测apk是否已经安装
	 */
	private boolean isPackageInstalled(String string) {
		return AppInstallChecker.isPackageInstalled(this, string);
	}

	/**
	 * The first listener opens downloadURL in a viewer app when confirmed, and the second only
	 * closes the dialog.
	 */
	private void promptDownload(String downloadURL) {

		showAlertDialog(getString(R.string.baseactivity_exit_title), "游戏没有下载，是否下载？",
				new GameDownloadListener(this, downloadURL), new GameDismissListener(this));
	}

	/**
	 * Decides what to open for a game type: an "OFFLINE" game shows a hint; an installed or
	 * built-in game opens, or LoginActivity opens when there is no login token; an uninstalled
	 * external game gets the download prompt.
	 */
	private void launchGame(String gameType) {

		GameAppsInfo gameinfo = findGameInfo(gameType);

		if (gameinfo != null) {
			// A null or empty status counts as available; only the exact text "OFFLINE" blocks the
			// launch.
			if (!TextUtils.isEmpty(gameinfo.getGameStatus()) && gameinfo.getGameStatus().equals("OFFLINE")) {
				Toast.makeText(this, getString(R.string.developed_hint), Toast.LENGTH_SHORT).show();
			} else {
				// The balloon game and records without a type skip the install check; any other
				// type needs its package installed, or the download prompt runs.
				if (TextUtils.isEmpty(gameinfo.getGameType()) || gameinfo.getGameType().equals("SJLS")
						|| isPackageInstalled(gameinfo.getAndriodPackageURL())) {
					Intent intent = new Intent();
					// member is refreshed here, before the branch, so openGameRules reads the
					// current id and token.
					member = AccountApi.getMemberInfo(this);
					if (!TextUtils.isEmpty(member.getLoginToken())) {
						// Example: type "SJLS" with a token opens the rules screen, and the return
						// skips startActivity on the still-empty intent.
						if (!TextUtils.isEmpty(gameinfo.getGameType()) && gameinfo.getGameType().equals("SJLS")) {
							openGameRules();
							return;
						}

						// An explicit component needs both a package name and a class name, so
						// either one missing stops the launch with a toast.
						if (TextUtils.isEmpty(gameinfo.getAndriodPackageURL())
								|| TextUtils.isEmpty(gameinfo.getAndriodClassURL())) {
							Toast.makeText(this, "启动游戏失败！", Toast.LENGTH_SHORT).show();
							return;
						}
						intent.setClassName(gameinfo.getAndriodPackageURL(), gameinfo.getAndriodClassURL());
						
						
					} else {
						intent.setClass(this, LoginActivity.class);
					}

					startActivity(intent);
				} else {
					// Trimmed so spaces around the stored URL don't reach Uri.parse in the
					// download listener.
					promptDownload(gameinfo.getAndroidDownloadURL().trim());
				}
			}
		}
	}

	/**
	 * Reads the local database, so it sees the list from the last successful save, which may be
	 * older if the current request hasn't returned.
	 */
	private GameAppsInfo findGameInfo(String gameType) {

		return gameStore.findByGameType(gameType);
	}

	/**
	 * Hands member id, token and the fixed type "SJLS" to the rules screen; member must already be
	 * set by launchGame.
	 */
	private void openGameRules() {
		Intent intent = new Intent();

		intent.putExtra("memberId", this.member.getId());
		intent.putExtra("memberToken", this.member.getLoginToken());
		intent.putExtra("game_type", "SJLS");
		intent.setClass(this, GameRulesActivity.class);

		startActivity(intent);
	}

	/**
	 * Sends the single parameter temp=android; the type token tells the client to parse the reply
	 * as ListResponse<GameAppsInfo> for LoadGamesCallback.
	 */
	private void loadGames() {

		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("temp", "android"));
		Type type = new GameAppsTypeToken(this).getType();
		HttpClient.getInstance(this).request(this, "https://games.example/mserver/findGames.bdo", params, type,
				new LoadGamesCallback(this));
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.item_game_activity);

	}

	@Override
	protected void initData() {
		super.initData();
		ballonButton = (Button) this.findViewById(R.id.game_ballon);
		mapLayout = (View) this.findViewById(R.id.game_map_layout);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		ballonButton.setOnClickListener(this);
	}

	@Override
	protected void initContent() {
		super.initContent();
		this.setTitleText(this.getString(R.string.game_str));
		this.leftLogoButton.setVisibility(View.GONE);
		this.leftButton.setBackgroundResource(R.drawable.titlebar_home_back);
		this.leftButton.setVisibility(View.VISIBLE);

		// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888 and drops alpha, e.g. a
		// 1000x1000 map takes 2 MB instead of 4 MB.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		this.mapBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.game_map, options);
		mapLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), this.mapBitmap));

		// Created before loadGames because the callback writes through activity.gameStore.
		gameStore = new GameAppsStore();
		loadGames();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.game_ballon:
			launchGame("SJLS");
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the map's pixel memory once the screen is gone; the view must not draw it
		// afterwards.
		this.mapBitmap.recycle();
		this.mapBitmap = null;
	}

}

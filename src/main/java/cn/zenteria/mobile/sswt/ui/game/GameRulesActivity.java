/*
 * Shows the rules screen for the balloon game with a play button. Like GameActivity, it creates a
 * GameAppsStore in initContent and refreshes the stored game list through RulesLoadGamesCallback.
 * Tapping play runs launchGame, which applies the same status, install and login checks. For a
 * logged-in player of "SJLS" it opens PlayGameActivity.
 */
package cn.zenteria.mobile.sswt.ui.game;

import android.content.Intent;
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
import cn.zenteria.mobile.sswt.ui.game.ballon.PlayGameActivity;
import cn.zenteria.mobile.sswt.ui.game.util.AppInstallChecker;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GameRulesActivity extends SswtBaseActivity {

	private Button playButton = null;
	private String memberId = null;
	private String memberToken = null;
	/**
	 * Package-visible so RulesLoadGamesCallback can save the fetched list through it; initContent
	 * creates it before loadGames.
	 */
	GameAppsStore gameStore;
	private MemberInfo member = null;

	/**
	 * Example: "SJLS", not offline, with a login token, opens PlayGameActivity; the same game
	 * without a token opens LoginActivity instead.
	 */
	private void launchGame(String gameType) {

		GameAppsInfo gameinfo = findGameInfo(gameType);

		if (gameinfo != null) {
			// Only the exact status "OFFLINE" blocks the launch; a null or empty status counts as
			// available.
			if (!TextUtils.isEmpty(gameinfo.getGameStatus()) && gameinfo.getGameStatus().equals("OFFLINE")) {
				Toast.makeText(this, getString(R.string.developed_hint), Toast.LENGTH_SHORT).show();
			} else {
				// "SJLS" and records without a type skip the install check; other types need their
				// package installed, or the download prompt runs.
				if (TextUtils.isEmpty(gameinfo.getGameType()) || gameinfo.getGameType().equals("SJLS")
						|| isPackageInstalled(gameinfo.getAndriodPackageURL())) {
					Intent intent = new Intent();
					// member is refreshed before the branch so openPlayGame passes the current id
					// and token.
					member = AccountApi.getMemberInfo(this);
					if (!TextUtils.isEmpty(member.getLoginToken())) {
						if (!TextUtils.isEmpty(gameinfo.getGameType()) && gameinfo.getGameType().equals("SJLS")) {
							openPlayGame();
							return;
						}

						// An external game needs both package and class names for the explicit
						// intent; missing either shows a toast and starts nothing.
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
					// Trimmed so spaces around the stored URL don't reach Uri.parse in
					// RulesDownloadListener.
					promptDownload(gameinfo.getAndroidDownloadURL().trim());
				}
			}

		}
	}

	/**
	 * Reads the cached database list, which may come from an earlier save if this screen's request
	 * hasn't returned yet.
	 */
	private GameAppsInfo findGameInfo(String gameType) {

		return gameStore.findByGameType(gameType);
	}

	/**
	 * 检测apk是否已经安装
	 */
	private boolean isPackageInstalled(String string) {
		return AppInstallChecker.isPackageInstalled(this, string);
	}

	private void promptDownload(String string) {

		showAlertDialog(getString(R.string.baseactivity_exit_title), "游戏没有下载，是否下载？", new RulesDownloadListener(this,
				string), new RulesDismissListener(this));
	}

	/**
	 * Passes member id, token and the fixed type "SJLS" as extras; member must already be set by
	 * launchGame.
	 */
	private void openPlayGame() {
		Intent intent = new Intent();

		intent.putExtra("memberId", this.member.getId());
		intent.putExtra("memberToken", this.member.getLoginToken());
		intent.putExtra("game_type", "SJLS");
		intent.setClass(this, PlayGameActivity.class);

		startActivity(intent);
	}

	/**
	 * Same request as the map screen, temp=android, parsed as ListResponse<GameAppsInfo> and
	 * handled by RulesLoadGamesCallback.
	 */
	private void loadGames() {

		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("temp", "android"));
		Type type = new RulesGameAppsTypeToken(this).getType();
		HttpClient.getInstance(this).request(this, "https://games.example/mserver/findGames.bdo", params, type,
				new RulesLoadGamesCallback(this));
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.item_game_rules_activity);
	}

	@Override
	protected void initData() {
		super.initData();
		this.playButton = (Button) this.findViewById(R.id.your_mart_play_ballon_game);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		this.playButton.setOnClickListener(this);
	}

	@Override
	protected void initContent() {
		super.initContent();
		this.setTitleText(this.getString(R.string.game_sjls_str));
		this.leftLogoButton.setVisibility(View.GONE);
		this.leftButton.setBackgroundResource(R.drawable.titlebar_home_back);
		this.leftButton.setVisibility(View.VISIBLE);

		// Created before loadGames because the callback writes through activity.gameStore.
		gameStore = new GameAppsStore();
		loadGames();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		case R.id.your_mart_play_ballon_game:
			launchGame("SJLS");
			break;
		}

	}

}

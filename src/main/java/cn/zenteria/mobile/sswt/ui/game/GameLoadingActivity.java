/*
 * Reads the member id, token and game type from the launching intent and loads the stored version
 * for that game from a preferences file of its own. Its handler shows toasts for messages posted
 * to it.
 */
package cn.zenteria.mobile.sswt.ui.game;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

public class GameLoadingActivity extends SswtBaseActivity {

	/**
	 * Created with the activity, so its Handler binds to the looper of the thread that constructs
	 * the activity.
	 */
	private LoadingMessageHandler messageHandler = new LoadingMessageHandler(this);
	private SharedPreferences prefs = null;
	private String memberToken = null;
	private String memberId = null;
	private String gameType = "";
	private String version = null;
	/**
	 * Example: game type "SJLS" gives the file name projectName + "_game_sjls", because the type
	 * is lowercased before it is appended.
	 */
	private static final String prefsNamePrefix = ServerConfig.projectName + "_game_";

	@Override
	protected void initViews() {
		setContentView(R.layout.item_game_loading_activity);
		this.gameType = this.getIntent().getStringExtra("game_type");
		this.memberId = this.getIntent().getStringExtra("memberId");
		this.memberToken = this.getIntent().getStringExtra("memberToken");
		this.prefs = this.getSharedPreferences(prefsNamePrefix + gameType.toLowerCase(), Context.MODE_PRIVATE);
		// Falls back to "0.9" when no version has been stored for this game.
		version = prefs.getString("version", "0.9");

		if (this.gameType != null) {
			if (this.gameType.equals("SJLS")) {

			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}

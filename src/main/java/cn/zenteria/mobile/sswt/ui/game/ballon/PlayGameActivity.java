/*
 * Main screen of the balloon prize game. initContent reads memberId and memberToken from the
 * intent and the stored resource version from preferences, then requestVersion asks the server;
 * VersionCheckTask later builds the grid adapter and calls loadGameResult. GameResultHandler
 * drives each round through updatePrizes and scheduleNextRound, with delayed tasks run by one
 * Timer that onDestroy cancels. The buy and mission buttons open child screens with request codes
 * 0 and 1, and only code 0 updates the coin and darts labels on return.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.game.ballon.adapter.GamePrizeAdapter;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.GamePrizeInfo;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.GamePrizeItemInfo;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.GameResultInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PlayGameActivity extends SswtBaseActivity implements View.OnClickListener {
	/**
	 * The preferences file name is this prefix plus gameKey in lower case; gameKey is empty here,
	 * so the prefix alone names the file.
	 */
	private static final String prefsPrefix = ServerConfig.projectName + "_game_";
	GridView gridView = null;
	GamePrizeAdapter adapter = null;
	BallonGame game = null;
	// 记录本次游戏获得的结果
	GameResultInfo resultInfo = null;
	/**
	 * Created during field initialization on the thread that builds the activity, so its messages
	 * are handled on that thread's looper.
	 */
	Handler handler = new GameResultHandler(this);
	// 延时执行任务的定时器
	private Timer timer = new Timer();
	String memberToken = null;
	String memberId = null;
	private String gameKey = "";
	String version = null;
	/**
	 * Set on the first showResourceDamaged call so the exit dialog appears at most once per
	 * activity instance.
	 */
	private boolean resourceDamaged = false;
	SharedPreferences prefs = null;

	@Override
	protected void initViews() {
		setContentView(R.layout.item_game_ballon_activity);
	}

	@Override
	protected void initData() {
		super.initData();
		gridView = (GridView) findViewById(R.id.ballon_game_grid_view);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		findViewById(R.id.ballon_game_buy_btn).setOnClickListener(this);
		findViewById(R.id.ballon_game_mission_btn).setOnClickListener(this);
		// 为gridview组件添加OnItemClick事件
		gridView.setOnItemClickListener(new PlayGameItemClickListener(this));
	}

	@Override
	protected void initContent() {
		super.initContent();
		setTitleText(getString(R.string.game_sjls_str));
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);

		// 读取全局参数
		Intent intent = getIntent();
		// 从Intent拿到会员ID
		memberId = intent.getStringExtra("memberId");
		// 会员ID所对应的动态Token代码
		memberToken = intent.getStringExtra("memberToken");
		// 读取保存游戏资源版本的SharedPreferences
		prefs = getSharedPreferences(prefsPrefix + gameKey.toLowerCase(), Context.MODE_PRIVATE);
		// "0.9" is used when nothing is stored; ExitDialogListener stores "0.1" and
		// VersionCheckTask stores the server's version.
		version = prefs.getString("version", "0.9");
		// 初始化游戏逻辑管理器
		game = BallonGame.getInstance(this);
		// 开始请求资源版本的信息
		requestVersion(version, memberId, memberToken);
	}

	public void showResourceDamaged() {
		if (!resourceDamaged) {
			resourceDamaged = true;
			showAlertDialog(
					getString(R.string.baseactivity_exit_title),
					"游戏资源损坏，退出游戏并重新加载！",
					new ExitDialogListener(this), 
					null);
		}
	}

	public void showBuyPrompt() {
		showAlertDialog(
				getString(R.string.baseactivity_exit_title),
				"游戏道具不足，是否购买游戏道具？",
				new BuyDartsDialogListener(this), 
				new CancelDialogListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 0:
				// RESULT_OK comes from BuyDartsCloseListener; the counts shown are those
				// BuyDartsCallback already wrote into game, not data from the intent.
				if (RESULT_OK == resultCode) {
					((TextView) findViewById(R.id.your_mart_ballon_game_coinnum_tv)).setText(game.getCoinNum());
					((TextView) findViewById(R.id.ballon_game_darts_count)).setText(game.getDartsCount());
				}
				break;

			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.ballon_game_mission_btn:
				// Both child screens get a copy of this intent so memberId and memberToken travel
				// with them.
				Intent missionIntent = new Intent(getIntent());
				missionIntent.setClass(this, MissionActivity.class);
				startActivityForResult(missionIntent, 1);
				break;

			case R.id.ballon_game_buy_btn:
				Intent buyIntent = new Intent(getIntent());
				buyIntent.setClass(this, BuyDartsActivity.class);
				startActivityForResult(buyIntent, 0);
				break;

			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (game != null) {
			// Clearing the prize image on the shared game makes the next loadGameResult call use
			// GR11 without a rid.
			game.setPrizeImage("");
		}
		if (timer != null) {
			// Cancelling discards any tick or check task still waiting, so none fires after the
			// screen is gone.
			timer.cancel();
			timer = null;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		TextView missionShower = (TextView) findViewById(R.id.ballon_game_mission_shower);
		if (missionShower != null) {
			missionShower.setText(game.getPrizeName());
		}
	}

	/**
	 * Copies a round's outcome into the shared prize items and redraws the grid; a null resultInfo
	 * returns before notifyDataSetChanged.
	 */
	void updatePrizes(GameResultInfo resultInfo, int selectedPosition) {
		List<GamePrizeInfo> resultList = new ArrayList<GamePrizeInfo>();
		List<GamePrizeItemInfo> prizeItems = game.getPrizeItems();
		if (selectedPosition == -1) {
			for (int index = 0; index < prizeItems.size(); index++) {
				prizeItems.get(index).setState(0);
			}
			if (resultInfo == null) {
				return;
			}
			((TextView) findViewById(R.id.your_mart_ballon_game_coinnum_tv)).setText(resultInfo.getCoins());
			((TextView) findViewById(R.id.ballon_game_mission_shower)).setText(resultInfo.getTaskCount());
			((TextView) findViewById(R.id.ballon_game_darts_count)).setText(resultInfo.getDartsCount());
		} else {
			if (resultInfo == null) {
				return;
			}
			// The win prize is inserted at the selected slot, e.g. attached [A, B, C] with slot 1
			// gives [A, W, B, C], so item i receives entry i; the list needs at least as many
			// entries as there are items.
			resultList.addAll(resultInfo.getAttachedPrizeList());
			resultList.add(selectedPosition, resultInfo.getWinPrize());
			for (int index = 0; index < prizeItems.size(); index++) {
				GamePrizeItemInfo item = prizeItems.get(index);
				item.setResult(resultList.get(index));
				if (index == selectedPosition) {
					item.setState(1);
				} else {
					// Unselected items show state 2 only while the game is in SHOW_RESULT,
					// otherwise they stay at 0.
					if (game.getState() == BallonGame.GAME_STATE.SHOW_RESULT) {
						item.setState(2);
					} else { 
						item.setState(0);
					}
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * A null or empty prizeId calls GR11 with only memberId; otherwise GR12 is called with the
	 * prize as rid.
	 */
	void loadGameResult(String prizeId, String memberId, String memberToken) {
		showProgressDialog(false);
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		paramsList.add(new BasicNameValuePair("memberId", memberId));
		String request = "http://api.example/mserver/GR12.bdo";
		if (prizeId == null || TextUtils.isEmpty(prizeId)) {
			request = "http://api.example/mserver/GR11.bdo";
		} else {
			paramsList.add(new BasicNameValuePair("rid", prizeId));
		}
		Type type = new GameResultType(this).getType();
		HttpClient client = HttpClient.getInstance(this);
		client.request(this, request, paramsList, type, new GameResultCallback(this));
	}

	/**
	 * Sends the current resource version with the member credentials to GV1; GameVersionCallback
	 * receives the reply parsed as GameVersionTypeToken's type.
	 */
	final void requestVersion(String version, String memberId, String memberToken) {
		showProgressDialog(false);

		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		paramsList.add(new BasicNameValuePair("versionNumber", version));
		paramsList.add(new BasicNameValuePair("memberId", memberId));
		paramsList.add(new BasicNameValuePair("token", memberToken));
		Type type = new GameVersionTypeToken(this).getType();
		HttpClient client = HttpClient.getInstance(this);
		client.request(this, "http://api.example/mserver/GV1.bdo", paramsList, type, new GameVersionCallback(this));
	}

	/**
	 * Timer tasks run on the timer's own thread, not the UI thread; this schedules one
	 * PlayGameTickTask.
	 */
	final void scheduleRefresh() {
		// 1秒后执行一次任务
		timer.schedule(new PlayGameTickTask(this), 1000);
	}

	/**
	 * Called by GameResultHandler after each grid update to queue a single PlayGameCheckTask on
	 * the same timer.
	 */
	final void scheduleNextRound() {
		// 3秒后执行一次任务
		timer.schedule(new PlayGameCheckTask(this), 3000);
	}

	/**
	 * Retry restarts from requestVersion with "0.9" through ReloadDialogListener; the other button
	 * only closes the dialog.
	 */
	final void showLoadFailure() {
		showAlertDialog(
				getString(R.string.baseactivity_exit_title),
				"加载数据失败，重新加载？", 
				new ReloadDialogListener(this), 
				new DismissDialogListener(this));
	}
}

/*
 * Shows the member's mission list, fetched from the server each time the screen is built. initData
 * finds the ListView, and initListeners then attaches MissionItemClickListener to it, so initData
 * must run first. initContent sets the title, gets BallonGame, and calls loadMissions.
 * loadMissions shows a progress dialog and posts memberId and loginToken to GT13, with the reply
 * parsed by MissionListTypeToken and passed to MissionListCallback.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.game.ballon.adapter.MissionAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 任务列表
 */
public class MissionActivity extends SswtBaseActivity {
	
	ListView missionList = null;
	MissionAdapter missionAdapter = null;
	
	BallonGame game = null;
	
	/**
	 * Built at field initialisation, before the lifecycle methods run.
	 */
	private Handler handler = new MissionMessageHandler(this);

	/**
	 * 加载任务清单
	 * @param memberId
	 */
	private void loadMissions(String memberId,String loginToken){
		
		this.showProgressDialog(false);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("memberId",memberId));
		params.add(new BasicNameValuePair("loginToken",loginToken));
		
		MissionListTypeToken missionTypeToken = new MissionListTypeToken(MissionActivity.this);
		Type missionListType = missionTypeToken.getType();
		
		HttpClient.getInstance(MissionActivity.this).request(MissionActivity.this, "http://mall.example/mserver/GT13.bdo", params, missionListType, new MissionListCallback(MissionActivity.this));
	}
	
	@Override
	protected void initViews() {
		setContentView(R.layout.ballon_game_mission_activity);
	}
	
	@Override
	protected void initData() {
		super.initData();
		missionList = (ListView) this.findViewById(R.id.ballon_game_mission_list);
	}
	
	@Override
	protected void initListeners() {
		super.initListeners();
		missionList.setOnItemClickListener(new MissionItemClickListener(this));
	}
	
	@Override
	protected void initContent() {
		super.initContent();
		
		setTitleText("任务列表");
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		
		game = BallonGame.getInstance(this);
		// Uses the member id and token stored by BallonGame.initGame; both are null if that never
		// ran.
		loadMissions(game.getMemberId(),game.getLoginToken());
	}

	/**
	 * Only delegates to the superclass.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

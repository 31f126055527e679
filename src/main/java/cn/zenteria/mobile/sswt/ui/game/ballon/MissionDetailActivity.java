/*
 * Shows one mission in one of three layouts, chosen by the "mission_state" extra: mission_wanted,
 * mission_complete, or by default mission_detail. initViews reads the extras and picks the mission
 * from BallonGame by position before inflating the layout. Views missing from that layout come
 * back null, so initListeners and initContent check each one. In the detail state a one-second
 * countdown runs and tapping the wanted image opens GameCaptureActivity with the same extras.
 * Accept and pass post to GT15 and GT14 through submitMission, and onDestroy cancels the timer.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.MissionItemInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 任务详情
 */
public class MissionDetailActivity extends SswtBaseActivity implements View.OnClickListener {

	/* Mission State */
	private String missionState = "mission_detail";
	/* enter flag */
	private int enterFlag = -1;
	
	private Button acceptButton = null;//任务接收按钮
	private Button passButton = null;//放弃任务按钮
	private Button okButton = null;//捕捉成功并返回领取奖品按钮
	private Button returnButton = null;//放弃捕捉返回任务列表按钮
	private TextView nameView = null;//第一个名称显示
	private TextView subNameView = null;//第二个名称显示
	TextView timerView = null;//失效时间显示
	private TextView moneyView = null;//金额价值显示
	private TextView descriptionView = null;//任务描述显示
	
	
	private ImageView wantedImage = null;//任务悬赏信息显示图
	
	private ImageView wantedFinger = null;//手指显示

	private BallonGame game = null;	
	/**
	 * Created whenever the layout has a timer view but started only in the detail state; cancelled
	 * in onDestroy.
	 */
	private CountDownTimer timer = null;//倒计时
	private MissionItemInfo mission = null;//任务对象
	
	//图片异步加载配置
	DisplayImageOptions imageOptions;
	//图片异步加载工具
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	/**消息处理*/
	private Handler handler = new MissionDetailMessageHandler(this);

	/**
	 * 提交任务Callback
	 * @param memberId
	 * @param loginToken
	 */
	private void submitMission(String opt,String memberId,String loginToken,String memberTaskId){
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("memberId",memberId));
		params.add(new BasicNameValuePair("loginToken",loginToken));
		params.add(new BasicNameValuePair("memberTaskId",memberTaskId));

		// Stays null when opt is neither "accepted" nor "pass"; onClick only ever passes those
		// two.
		String opturl = null;
		
		// opt must be non-null, since equals is called on it.
		if(opt.equals("accepted")){
			opturl = "http://mall.example/mserver/GT15.bdo";
		}else if(opt.equals("pass")){
			opturl = "http://mall.example/mserver/GT14.bdo";
		}
		
		MissionDetailTypeToken typeToken = new MissionDetailTypeToken(MissionDetailActivity.this);
		Type detailType = typeToken.getType();
		
		HttpClient.getInstance(MissionDetailActivity.this).request(MissionDetailActivity.this, opturl, params, detailType, new MissionDetailCallback(MissionDetailActivity.this));
	}
	
	/**
	 * 解析剩余时间
	 * @param time
	 * @return
	 */
	String formatTime(Long time){
		
		long days = (time / (1 * 24 * 3600 * 1000)); 
		// Hours are not reduced modulo 24. For example, 90,061,000 ms (25 h 1 min 1 s) gives hours
		// 25, minutes 1 and seconds 1, formatted as "25:01:01".
		long totalHours = (time / (1 * 3600 * 1000));
		
		// 小时数不按天取余，超过一天时显示总小时数
		long hours = totalHours;
		// The remainder within the hour is under 3,600,000 ms, so totalMinutes is always 0 to 59.
		long totalMinutes = (time % (3600 * 1000)) / (60 * 1000);
		long minutes = totalMinutes%60;
		long second = ((time % (3600 * 1000) % (60 * 1000))) / 1000;

		String time_desc = "";
		// Each part under 10 gets a leading zero; hours of 100 or more simply print more digits.
		if(hours > 9){
			time_desc+=(String.valueOf(hours)+":");
		}
		else{
			time_desc+=("0"+String.valueOf(hours)+":");
		}
		if(minutes > 9){
			time_desc+=(String.valueOf(minutes)+":");
		}else{
			time_desc+=("0"+String.valueOf(minutes)+":");
		}
		if(second > 9){
			time_desc+=(String.valueOf(second));
		}else{
			time_desc+=("0"+String.valueOf(second));
		}
		
		return time_desc;
	}
	
	@Override
	protected void initViews() {
		
		// When the extra is absent, missionState keeps its default, "mission_detail".
		String state = this.getIntent().getStringExtra("mission_state");
		if(state != null){
			missionState = state;
		}
		
		// A missing position gives -1, which makes the get below throw; missions must already be
		// loaded into BallonGame.
		int position = this.getIntent().getIntExtra("position", -1);
		enterFlag = this.getIntent().getIntExtra("enter_flag", -1);
		
		game = BallonGame.getInstance(MissionDetailActivity.this);
		mission = game.getMissions().get(position);
		
		// Any state other than wanted or complete falls through to the detail layout.
		if("mission_wanted".equals(missionState)){
			setContentView(R.layout.ballon_game_mission_wanted_layout);
		}else if("mission_complete".equals(missionState)){
			setContentView(R.layout.ballon_game_mission_complete_layout);
		}else{
			setContentView(R.layout.ballon_game_mission_detail_layout);
		}
	}
	
	@Override
	protected void initData() {
		super.initData();
		
		// findViewById returns null for ids that the chosen layout lacks, which is why later
		// methods null-check each view.
		acceptButton = (Button) this.findViewById(R.id.game_mission_accepted);
		
		okButton = (Button) this.findViewById(R.id.game_mission_ok);
		passButton = (Button) this.findViewById(R.id.game_mission_pass);
		returnButton = (Button) this.findViewById(R.id.game_mission_return);
		
		nameView = (TextView) this.findViewById(R.id.game_mission_name);
		subNameView = (TextView) this.findViewById(R.id.game_mission_name1);
		moneyView = (TextView) this.findViewById(R.id.game_mission_money);
		timerView = (TextView) this.findViewById(R.id.game_mission_timer);
		descriptionView = (TextView) this.findViewById(R.id.game_mission_description);
		wantedImage = (ImageView) this.findViewById(R.id.game_mission_wanted_img);
		
		wantedFinger = (ImageView) this.findViewById(R.id.game_mission_wanted_finger);
	}
	
	@Override
	protected void initListeners() {
		super.initListeners();
		if(acceptButton != null){
			acceptButton.setOnClickListener(this);
		}
		if(passButton != null){
			passButton.setOnClickListener(this);
		}
		if(okButton != null){
			okButton.setOnClickListener(this);
		}
		if(returnButton != null){
			returnButton.setOnClickListener(this);
		}
		
		if(wantedImage != null){
			wantedImage.setOnClickListener(this);
		}
		
	}
	
	@Override
	protected void initContent() {
		super.initContent();
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		
		// A stub icon shows while the image loads, decoded as RGB_565 and cached both on disk and
		// in memory.
		imageOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.commodity_browse_small_icon)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheOnDisc(true)
		.cacheInMemory(true).build(); 
		
		// nameView is not null-checked on this branch, so the wanted layout must contain
		// game_mission_name.
		if("mission_wanted".equals(missionState)){
			nameView.setVisibility(View.GONE);
		}else{
			if(nameView != null){
				// trim is called before the empty check, so getName1 must be non-null; blank or
				// whitespace-only names hide the view.
				if(TextUtils.isEmpty(mission.getName1().trim())){
					nameView.setVisibility(View.GONE);
				}else{
					nameView.setText(mission.getName1().trim());
				}
			}
			
		}
		if(subNameView != null){
			if(TextUtils.isEmpty(mission.getName().trim())){
				subNameView.setVisibility(View.GONE);
			}else{
				subNameView.setText(mission.getName().trim());
			}
		}
		
		if(descriptionView != null){
			descriptionView.setText(mission.getDescription());
		}
		
		if(moneyView != null){
			moneyView.setText(mission.getValue());
		}
		if(timerView != null){
			// The remaining time string is parsed as milliseconds, and non-numeric text throws
			// NumberFormatException. The timer ticks every 1000 ms.
			long remainingTime = Long.parseLong(mission.getRemainingTime());
			timerView.setText(this.formatTime(remainingTime));
			timer = new MissionCountDownTimer(this, remainingTime, 1000);
			if(missionState.equals("mission_detail")){
				timer.start();
			}
		}
		
		if(wantedImage!=null){
			this.imageLoader.displayImage(mission.getImageUrl(), wantedImage, imageOptions,null);
		}
		
		if(wantedFinger!=null){
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.finger_anim);
			wantedFinger.startAnimation(animation);
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * One Intent is made per click, but only the wanted-image and OK cases use it.
	 */
	@Override
	public void onClick(View clickview) {
		super.onClick(clickview);
		Intent intent = new Intent();
		switch(clickview.getId()){
			case R.id.game_mission_pass:{
				submitMission("pass",game.getMemberId(),game.getLoginToken(),mission.getId());
			}
			break;
			case R.id.game_mission_accepted:{
				submitMission("accepted",game.getMemberId(),game.getLoginToken(),mission.getId());
			}
			break;
			case R.id.game_mission_wanted_img:{
				// Capture opens only from the detail state. Copying this Intent's extras passes
				// the same "position" on to GameCaptureActivity.
				if(missionState.equals("mission_detail")){
					intent.setClass(MissionDetailActivity.this, GameCaptureActivity.class);
					intent.putExtras(this.getIntent());
					startActivity(intent);
				}
			}break;
			case R.id.game_mission_return:{
				MissionDetailActivity.this.finish();
			}
			break;
			case R.id.game_mission_ok:{
				// With enter_flag set, CLEAR_TOP brings back an existing MissionActivity and
				// finishes the activities above it; this screen finishes either way.
				if(enterFlag != -1){
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.setClass(MissionDetailActivity.this, MissionActivity.class);
					startActivity(intent);
				}
				MissionDetailActivity.this.finish();
			}break;
		}
	}
	
	@Override
	protected void onDestroy() {
		// Cancelled before super so no further ticks reach the destroyed views.
		if(timer != null){
			timer.cancel();
		}
		super.onDestroy();
	}
}

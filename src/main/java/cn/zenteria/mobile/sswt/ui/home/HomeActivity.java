/*
 * Home screen that shows rotating advertisements, keeps a default mall ID and sends each button
 * tap to another screen. On content init it reads the default mall ID from SharedPreferences,
 * falls back to the stored mall with the highest sortOrder, and writes the result back. It then
 * shows a progress dialog and requests the advertisement list over HTTP, passing an
 * AdvertisementListCallback built on this activity. Advertisements can be replaced in the local
 * database, read back by descending sortOrder and bound to the view pager. The member record is
 * reloaded on every resume, and its login token decides whether several buttons open their target
 * screen or the login screen.
 */
package cn.zenteria.mobile.sswt.ui.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.widgets.viewpager.ViewPagerEx;
import cn.zenteria.mobile.library.widgets.viewpagerindicator.CirclePageIndicator;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.AdvertisementInfo;
import cn.zenteria.mobile.sswt.model.MallInfo;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.dreammall.DreamMallActivity;
import cn.zenteria.mobile.sswt.ui.fortuneplaza.FortunePlazaTabActivity;
import cn.zenteria.mobile.sswt.ui.game.GameActivity;
import cn.zenteria.mobile.sswt.ui.home.adapter.AdvsPagerAdapter;
import cn.zenteria.mobile.sswt.ui.home.adapter.CompetitiveAdapter;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;
import cn.zenteria.mobile.sswt.ui.mall.SelectMallActivity;
import cn.zenteria.mobile.sswt.ui.mall.MallDetailActivity;
import cn.zenteria.mobile.sswt.ui.membercard.MemberCardTabActivity;
import cn.zenteria.mobile.sswt.ui.membercenter.MemberCenterTabActivity;
import cn.zenteria.mobile.sswt.ui.more.MoreActivity;
import cn.zenteria.mobile.sswt.ui.order.OrderActivity;

import java.lang.reflect.Type;
import java.util.List;

/** 首页 */
public class HomeActivity extends SswtBaseActivity {
	/** 轮播广告 */
	private ViewPagerEx viewPager;
	/** viewPager指示器 */
	private CirclePageIndicator viewPagerIndicator;
	/** 用于读取Sharedpreferences **/
	private SharedPreferences preferences = null;
	/** 商城ID **/
	private String mallId = "";
	private CompetitiveAdapter				advertisementAdapter			= null;
	/**
	 * Set in onResume; onClick reads its login token, so it has to be set before any click is
	 * handled.
	 */
	private MemberInfo memberInfo = null;   // 会员信息
	/** 将广告持久到数据库中 */
	final void saveAdvertisements(List<AdvertisementInfo> advertisements) {
		// A null list counts as empty, so the stored advertisements are still cleared.
		int size = advertisements != null ? advertisements.size() : 0;
		DBHelper dbHelper = DBHelper.getInstance();
		// The delete and the inserts share one transaction, so the stored list is replaced as a
		// unit rather than left half cleared.
		dbHelper.beginTransaction();
		dbHelper.deleteAll(AdvertisementInfo.class);
		for (int i = 0; i < size; i++) {
			dbHelper.save(advertisements.get(i));
		}
		dbHelper.setTransactionSuccessful();
		dbHelper.endTransaction();
	}

	final void showAdvertisements(List<AdvertisementInfo> advertisements) {
		// The list must not be null; an empty list leaves whatever adapter the pager already has.
		if (advertisements.size() > 0) {
			AdvsPagerAdapter adapter = new AdvsPagerAdapter(this, advertisements);
			viewPager.setAdapter(adapter);
			// The indicator is bound after the adapter is set, so it follows the new pages.
			viewPagerIndicator.setViewPager(viewPager);
		}
	}

	/** 读取本地会员信息 */
	private MemberInfo loadMemberInfo() {
		// Only the first stored member is used; with none stored, a fresh MemberInfo is returned,
		// so callers never get null.
		List<MemberInfo> list = DBHelper.getInstance().findAll(MemberInfo.class);
		if(list != null && list.size() > 0){
			return list.get(0);
		}
		return new MemberInfo();
	}

	/** 获取后台的广告定义 */
	private void fetchAdvertisements() {
		// The type token supplies the generic list type used to parse the response into
		// AdvertisementInfo objects.
		Type listType = new AdvertisementListTypeToken(this).getType();
		// No request parameters are sent; the result arrives through the callback, not as a return
		// value.
		HttpClient.getInstance(this).request(this, "http://api.example/mserver/findAdvertisements.bdo", null, listType,
				new AdvertisementListCallback(this));
	}

	/** 从本地数据库中读取广告 */
	final List<AdvertisementInfo> loadAdvertisements() {
		// 读取数据库,排列顺序根据sortOrder字段降序
		return DBHelper.getInstance().query(AdvertisementInfo.class, null, null, "sortOrder" + " DESC");
	}
	
	private MallInfo loadDefaultMall() {
		// The mall with the highest sortOrder is the default; null when no malls are stored.
		List<MallInfo> list = DBHelper.getInstance().query(MallInfo.class, null, null, "sortOrder DESC");
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_home);
	}

	@Override
	protected void initData() {
		super.initData();
		viewPager = (ViewPagerEx) findViewById(R.id.home_advs_viewpager);
		// The pager pages through the advertisements by itself once it has an adapter.
		viewPager.setAutoStart(true);
		viewPagerIndicator = (CirclePageIndicator) findViewById(R.id.home_adv_viewpager_indicator);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		// Every registered view is handled in this class's onClick; IDs it doesn't match go to the
		// base class.
		leftButton.setOnClickListener(this);
		leftLogoButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		rightButton1.setOnClickListener(this);
		findViewById(R.id.home_fortune_plaza_imbtn).setOnClickListener(this);
		findViewById(R.id.home_game_life_imbtn).setOnClickListener(this);
		findViewById(R.id.home_dream_mall_imbtn).setOnClickListener(this);
		findViewById(R.id.home_member_center_imbtn).setOnClickListener(this);
		findViewById(R.id.more_btn).setOnClickListener(this);
		findViewById(R.id.home_btn).setOnClickListener(this);
		findViewById(R.id.fortune_btn).setOnClickListener(this);
		findViewById(R.id.account_btn).setOnClickListener(this);
		findViewById(R.id.message_btn).setOnClickListener(this);
		findViewById(R.id.lottery_btn).setOnClickListener(this);
		findViewById(R.id.oreder_btn).setOnClickListener(this);
		findViewById(R.id.home_mall_info_btn).setOnClickListener(this);
	}
	
	@Override
	protected void initContent() {
		super.initContent();
		preferences = getSharedPreferences("sample", MODE_PRIVATE);
		rightButton1.setBackgroundResource(R.drawable.home_member_btn_selector);
		rightButton1.setVisibility(View.VISIBLE);
		// Null when no default mall has been saved yet.
		mallId = preferences.getString("default_mall_id", null);
		// Runs when the stored ID is null or empty. If no mall is stored either, mallId stays null
		// or empty and that value is saved, so the lookup runs again on the next start.
		if(TextUtils.isEmpty(mallId)){
			MallInfo mall = loadDefaultMall();
			if (mall != null) {
				mallId = mall.getId();
			}
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("default_mall_id", mallId);
			editor.commit();
		}
		showProgressDialog(false);
		fetchAdvertisements();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 110 matches the request code used when opening SelectMallActivity; data is read without
		// a null check, so a RESULT_OK reply must carry an intent.
		if (requestCode == 110 && resultCode == RESULT_OK) {
			// The chosen mall replaces the default both in memory and in the preferences, so it
			// survives a restart.
			mallId = data.getStringExtra("mallId");
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("default_mall_id", mallId);
			editor.commit();
		}
	}

	@Override
	public void onClick(View v) {
		// One intent per click, filled in by whichever case matches.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.titlebar_left_logo_button: // 选择商场
			intent.setClass(this, SelectMallActivity.class);
			// The current mall ID is passed so the selection screen can show it; the answer comes
			// back through onActivityResult.
			intent.putExtra("mallId", mallId);
			startActivityForResult(intent, 110);
			break;
		case R.id.home_mall_info_btn:
			intent.setClass(this, MallDetailActivity.class);
			intent.putExtra("mallId", mallId);
			startActivity(intent);
			break;
		case R.id.titlebar_right_button1:
			// A null or empty token opens the login screen tagged with "home"; otherwise the token
			// is passed on to the target screen. The fortune, account, order and member-center
			// buttons follow the same rule.
			if(TextUtils.isEmpty(memberInfo.getLoginToken())){
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "home");
				startActivity(intent);
			}
			else{
				intent.setClass(this, MemberCardTabActivity.class);
				intent.putExtra("tag", "home");
				intent.putExtra("loginToken", memberInfo.getLoginToken());
				startActivity(intent);
			}
			break;
		// Message and lottery buttons only show a short hint and open no screen.
		case R.id.message_btn:
			Toast.makeText(this, getString(R.string.developed_hint), Toast.LENGTH_SHORT).show();
			break;
		case R.id.more_btn:
			intent.setClass(this, MoreActivity.class);
			startActivity(intent);
			break;
		case R.id.fortune_btn:
			if(TextUtils.isEmpty(memberInfo.getLoginToken())){
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "home");
				startActivity(intent);
			}
			else{
				intent.setClass(this, FortunePlazaTabActivity.class);
				intent.putExtra("tag", "home");
				intent.putExtra("loginToken", memberInfo.getLoginToken());
				startActivity(intent);
			}
			break;
		case R.id.account_btn:
			if(TextUtils.isEmpty(memberInfo.getLoginToken())){
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "home");
				startActivity(intent);
			}
			else{
				intent.setClass(this, MemberCenterTabActivity.class);
				intent.putExtra("loginToken", memberInfo.getLoginToken());
				startActivity(intent);
			}
			break;
		case R.id.lottery_btn:
			Toast.makeText(this, getString(R.string.developed_hint), Toast.LENGTH_SHORT).show();
			break;
		case R.id.oreder_btn:
			if(TextUtils.isEmpty(memberInfo.getLoginToken())){
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "home");
				startActivity(intent);
			}
			else{
				intent.setClass(this, OrderActivity.class);
				intent.putExtra("login", "home");
				intent.putExtra("loginToken", memberInfo.getLoginToken());
				startActivity(intent);
			}
			break;
		case R.id.home_fortune_plaza_imbtn:
			if(TextUtils.isEmpty(memberInfo.getLoginToken())){
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "home");
				startActivity(intent);
			}
			else{
				intent.setClass(this, FortunePlazaTabActivity.class);
				intent.putExtra("tag", "home");
				intent.putExtra("loginToken", memberInfo.getLoginToken());
				startActivity(intent);
			}
			break;
		// The game and dream-mall entries need no login token.
		case R.id.home_game_life_imbtn:
			intent.setClass(this, GameActivity.class);
			startActivity(intent);
			break;
		case R.id.home_dream_mall_imbtn:
			intent.setClass(this, DreamMallActivity.class);
			startActivity(intent);
			break;
		case R.id.home_member_center_imbtn:
			if(TextUtils.isEmpty(memberInfo.getLoginToken())){
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "home");
				startActivity(intent);
			}
			else{
				intent.setClass(this, MemberCenterTabActivity.class);
				intent.putExtra("loginToken", memberInfo.getLoginToken());
				startActivity(intent);
			}
			break;
		// Title-bar and tab buttons not matched above fall back to the base class handler.
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and shows the exit dialog instead of closing the activity directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on each resume so that a login done on another screen is seen when the user
		// comes back here.
		memberInfo = loadMemberInfo();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
}

/*
 * Builds the home screen: an auto-starting advertisement pager, a grid of featured products, a
 * brand list and rows of shortcut buttons. initData looks up the views, initListeners wires the
 * clicks, and initContent sizes views from the screen width and creates adapters over shared
 * lists. initContent then calls requestHomePage, whose HomeInfoCallback fills those lists and the
 * advertisement cache. Advertisements reach the pager only through the database, where they are
 * saved in one transaction and read back sorted. Many shortcuts need the login token of member,
 * which onResume reloads, and send the user to LoginActivity when the token is empty.
 */
package cn.zenteria.mobile.sswt.ui.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshNewScrollView;
import cn.zenteria.mobile.library.widgets.viewpager.ViewPagerEx;
import cn.zenteria.mobile.library.widgets.viewpagerindicator.CirclePageIndicator;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.AdvertisementInfo;
import cn.zenteria.mobile.sswt.model.BrandInfo;
import cn.zenteria.mobile.sswt.model.MallInfo;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.model.Product;
import cn.zenteria.mobile.sswt.push.PushMessageListctivity;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.dreammall.DreamMallActivity;
import cn.zenteria.mobile.sswt.ui.dreammall.ShoppingCartActivity;
import cn.zenteria.mobile.sswt.ui.fortuneplaza.FortunePlazaTabActivity;
import cn.zenteria.mobile.sswt.ui.game.GameActivity;
import cn.zenteria.mobile.sswt.ui.home.adapter.AdvsPagerAdapter;
import cn.zenteria.mobile.sswt.ui.home.adapter.BrandAdapter;
import cn.zenteria.mobile.sswt.ui.home.adapter.ProductAdapter;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;
import cn.zenteria.mobile.sswt.ui.mall.MallDetailActivity;
import cn.zenteria.mobile.sswt.ui.mall.SelectMallActivity;
import cn.zenteria.mobile.sswt.ui.membercard.MemberCardTabActivity;
import cn.zenteria.mobile.sswt.ui.membercenter.MemberCenterTabActivity;
import cn.zenteria.mobile.sswt.ui.more.MoreActivity;
import cn.zenteria.mobile.sswt.ui.order.OrderActivity;
import cn.zenteria.mobile.sswt.update.ApkUpdater;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NewHomeActivity extends SswtBaseActivity {
	/**
	 * Opened in initContent on the "sample" file. It holds default_mall_id, which is written both
	 * in initContent and in onActivityResult.
	 */
	private SharedPreferences preferences = null;
	/**
	 * Id of the mall passed to the mall selector and to the mall details screen. It is loaded from
	 * preferences or, when none is stored, from the cached mall with the highest sortOrder.
	 */
	private String mallId = "";
	/**
	 * Reloaded in every onResume so that a login or logout done on another screen reaches the
	 * login checks in onClick.
	 */
	private MemberInfo member = null;
	private String defaultFilter = "all";
	/**
	 * This field and the fields down to brandAdapter are package-visible because HomeInfoCallback
	 * and the item click listeners read and update them directly.
	 */
	PullToRefreshNewScrollView refreshScrollView;
	private GridView productGridView;
	PageEntity<Product> featuredProducts;
	PageEntity<BrandInfo> brandPage;
	/**
	 * These lists back productAdapter and brandAdapter. They are changed in place and the adapters
	 * are then notified, so the list objects themselves must not be replaced after initContent.
	 */
	List<Product> products;
	List<BrandInfo> brands;
	ProductAdapter productAdapter;
	BrandAdapter brandAdapter;
	private ImageView flashSaleImage;
	private ListView brandListView;

	private ViewPagerEx advsViewPager; // 图片滚动
	private CirclePageIndicator advIndicator;

	public NewHomeActivity() {
		super();
	}

	/**
	 * Replaces the whole advertisement cache, with the delete and every save committed in one
	 * transaction. A null list leaves the cache untouched, while an empty list clears it.
	 */
	void saveAdvertisements(List<AdvertisementInfo> advertisements) {
		if (advertisements == null) {
			return;
		}
		DBHelper dbHelper= DBHelper.getInstance();
		dbHelper.beginTransaction();
		dbHelper.deleteAll(AdvertisementInfo.class);
		for (AdvertisementInfo adv : advertisements) {
			dbHelper.save(adv);
		}
		dbHelper.setTransactionSuccessful();
		dbHelper.endTransaction();
	}

	/**
	 * An empty list leaves the pager with whatever adapter it already had. One advertisement hides
	 * the page indicator, and two or more show it. Each call builds a new AdvsPagerAdapter and
	 * binds the indicator to the pager again, so the indicator tracks the new page count.
	 */
	final void showAdvertisements(List<AdvertisementInfo> advertisements) {
		if (advertisements.size() > 0) {
			if (advertisements.size() < 2) {
				advIndicator.setVisibility(View.GONE);
			} else {
				advIndicator.setVisibility(View.VISIBLE);
			}
			AdvsPagerAdapter pagerAdapter = new AdvsPagerAdapter(this,
					advertisements);
			advsViewPager.setAdapter(pagerAdapter);
			advIndicator.setViewPager(advsViewPager);
		}
	}

	/**
	 * Returns the cached advertisements in ascending sortOrder, which is the order the pager shows
	 * them in.
	 */
	final List<AdvertisementInfo> loadCachedAdvertisements() {
		return DBHelper.getInstance().query(AdvertisementInfo.class, null, null,
				"sortOrder ASC");
	}

	/**
	 * Picks the cached mall with the highest sortOrder, because the query sorts descending and
	 * takes index 0. It returns null when the query yields null or no rows.
	 */
	private MallInfo findFirstMall() {
		List<MallInfo> cachedMalls = DBHelper.getInstance().query(MallInfo.class, null, null,
				"sortOrder DESC");
		if (cachedMalls != null && cachedMalls.size() > 0) {
			return cachedMalls.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Posts selectCondition=SELLCOUNT. The reply is parsed as EntityResponse<HomeInfo> through
	 * HomeInfoTypeToken and delivered to HomeInfoCallback, which updates this activity.
	 */
	final void requestHomePage() {
		List<NameValuePair> requestValues = new ArrayList<NameValuePair>();
		requestValues.add(new BasicNameValuePair("selectCondition", "SELLCOUNT"));
		Type type = new HomeInfoTypeToken(this).getType();
		HttpClient.getInstance(this).request(this,
				"http://api.example/mserver/homePage.bdo", requestValues, type,
				new HomeInfoCallback(this));
	}



	/**
	 * 打开云动牛APP
	 */
	private void openYdniuApp() {
		// The other app is launched by its explicit component only when ensureInstalled returns
		// true; otherwise nothing is started here.
		ApkUpdater apkUpdater =  new ApkUpdater(this);
		if(apkUpdater.ensureInstalled()){
			Intent intent = new Intent();
			ComponentName cn = new ComponentName("britenex.ydniu", "britenex.android.WelcomeActivity");
			intent.setComponent(cn);
			startActivity(intent);
		}
	}
	
	@Override
	protected void initViews() {
		setContentView(R.layout.activity_home_new);
	}

	@Override
	protected void initData() {
		super.initData();
		// The layout set in initViews must already be in place, since every lookup below reads
		// from it. initListeners and initContent then use the fields assigned here.
		advsViewPager = (ViewPagerEx) findViewById(R.id.new_home_advs_viewpager);
		advsViewPager.setAutoStart(true);
		advIndicator = (CirclePageIndicator) findViewById(R.id.new_home_adv_viewpager_indicator);
		productGridView = (GridView) findViewById(R.id.new_home_grideview);
		brandListView = (ListView) findViewById(R.id.new_home_listview);
		refreshScrollView = (PullToRefreshNewScrollView) findViewById(R.id.new_home_scrollview);
		flashSaleImage = (ImageView) findViewById(R.id.new_home_imageview_flash_sale);

	};

	@Override
	protected void initListeners() {
		super.initListeners();
		// The title bar buttons come from the base activity, and every click registered here is
		// routed to onClick below.
		leftButton.setOnClickListener(this);
		leftLogoButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		rightButton1.setOnClickListener(this);
		findViewById(R.id.new_home_linearlayout_tv1).setOnClickListener(this);
		findViewById(R.id.new_home_linearlayout_tv2).setOnClickListener(this);   //商城
		findViewById(R.id.new_home_linearlayout_tv3).setOnClickListener(this);
		findViewById(R.id.new_home_linearlayout_tv4).setOnClickListener(this);   //云动牛
		findViewById(R.id.new_home_linearlayout2_item1_tv).setOnClickListener(this);
		findViewById(R.id.new_home_linearlayout2_item2_tv).setOnClickListener(this);   //会员中心
		findViewById(R.id.new_home_linearlayout2_item3_tv).setOnClickListener(this);   //购物车
		findViewById(R.id.new_home_linearlayout2_item4_tv).setOnClickListener(this);   //消息

		findViewById(R.id.new_home_more_tv1).setOnClickListener(this);   //更多
		findViewById(R.id.new_home_more_tv2).setOnClickListener(this);   //更多
		flashSaleImage.setOnClickListener(this);
		findViewById(R.id.home_mall_info_btn).setOnClickListener(this);
		// Tapping a product or a brand opens its detail screen through listeners that read the
		// tapped item from this activity's adapters.
		productGridView.setOnItemClickListener(new ProductItemClickListener(
				this));
		brandListView.setOnItemClickListener(new BrandItemClickListener(this));


	}

	@Override
	protected void initContent() {
		super.initContent();
		preferences = getSharedPreferences("sample",
				Context.MODE_PRIVATE);
        rightButton1.setBackgroundResource(R.drawable.home_member_btn_selector);
        rightButton1.setVisibility(View.VISIBLE);

		// Returns null when the key was never written, so the empty check below covers both a
		// missing id and a blank one.
		mallId = preferences.getString("default_mall_id", null);

		// With no stored mall, the first cached mall is chosen and its id written back. When no
		// mall is cached, mallId keeps the value read above, and that value is what gets stored.
		if (TextUtils.isEmpty(mallId)) {
			MallInfo firstMall = findFirstMall();
			if(firstMall != null){
				mallId = firstMall.getId();
			}

			Editor defaultMallIdEditor = preferences.edit();
			defaultMallIdEditor.putString("default_mall_id", mallId);
			defaultMallIdEditor.commit();
		}

		// Sizes follow the screen width. On a screen 1080 pixels wide the pager is 1080x360, the
		// brand banners are 648 wide and the flash sale image is 1080x180.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int itemWidth = dm.widthPixels;
		int itemHeight = itemWidth * 1 / 3;
		RelativeLayout.LayoutParams advsLayoutParams = 
				 new RelativeLayout.LayoutParams(itemWidth, itemHeight);
		advsViewPager.setLayoutParams(advsLayoutParams);

		// The adapters must exist before requestHomePage runs, because HomeInfoCallback fills
		// these lists and notifies these adapters.
		products = new ArrayList<Product>();
		productAdapter = new ProductAdapter(this, products);
		productGridView.setAdapter(productAdapter);

		brands = new ArrayList<BrandInfo>();
		int brandListHolderItemWidth = dm.widthPixels;
		int brandBannerItemWidth = brandListHolderItemWidth * 3 / 5;
		brandAdapter = new BrandAdapter(this, brands,
				brandListHolderItemWidth, brandBannerItemWidth);
		brandListView.setAdapter(brandAdapter);
		int brandListHolderItemHeight = (brandListHolderItemWidth * 1) / 6;
		LinearLayout.LayoutParams flashSaleImageLayoutParams = new LinearLayout.LayoutParams(
				brandListHolderItemWidth, brandListHolderItemHeight);
		flashSaleImage.setLayoutParams(flashSaleImageLayoutParams);
		flashSaleImage.setVisibility(View.VISIBLE);

		// The bottom tab bar is set to GONE on this screen, so its buttons cannot be tapped here.
		showTabBar(false);
		// Starts the first home page load. Its callback finishes by calling onRefreshComplete on
		// refreshScrollView.
		requestHomePage();
		refreshScrollView.setOnRefreshListener(new NewHomeRefreshListener(this));

	}

	/**
	 * Shows or hides the bottom tab bar (account, orders, more).
	 */
	final void showTabBar(boolean show) {
		findViewById(R.id.home_tabbar).setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showExitDialog() {
		// Builds the confirmation from the base dialog title and the exit message.
		// ExitAppClickListener and DismissDialogClickListener are attached as the two button
		// listeners.
		showAlertDialog(getString(R.string.base_progress_dialog_title),
				getString(R.string.base_exit_app),
				new ExitAppClickListener(this),
				new DismissDialogClickListener(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 110 is the code onClick uses when opening SelectMallActivity. The chosen id
		// replaces mallId and is saved so that initContent reads it on the next launch.
		switch (requestCode) {
		case 110:
			if (resultCode == RESULT_OK) {
				mallId = data.getStringExtra("mallId");
				Editor defaultMallIdEditor = preferences.edit();
				defaultMallIdEditor.putString("default_mall_id",
						mallId);
				defaultMallIdEditor.commit();
			}
		}
	}




	@Override
	public void onClick(View v) {
		// One intent is prepared, and only the branch matching the clicked view fills it in. Views
		// not handled here fall through to the base class.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.titlebar_left_logo_button: // 选择商场
			intent.setClass(this, SelectMallActivity.class);
			intent.putExtra("mallId", mallId);
			startActivityForResult(intent, 110);
			break;
		case R.id.home_fortune_plaza_imbtn:
			// member is loaded in onResume. An empty token sends the user to LoginActivity with
			// login=home instead of the target screen.
			if (TextUtils.isEmpty(member.getLoginToken())) {
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "home");
				startActivity(intent);
			} else {
				intent.setClass(this, FortunePlazaTabActivity.class);
				intent.putExtra("tag", "home");
				intent.putExtra("loginToken", member.getLoginToken());
				startActivity(intent);
			}
			break;
		case R.id.home_game_life_imbtn:
			intent.setClass(this, GameActivity.class);
			startActivity(intent);
			break;
		case R.id.home_dream_mall_imbtn:
			intent.setClass(this, DreamMallActivity.class);
			startActivity(intent);
			break;
		case R.id.new_home_linearlayout_tv2:
			intent.setClass(this, DreamMallActivity.class);
			intent.putExtra("tag", "0");
			startActivity(intent);
			break;
		case R.id.new_home_more_tv1:
			intent.setClass(this, DreamMallActivity.class);
			intent.putExtra("tag", "0");
			startActivity(intent);
			break;
		case R.id.new_home_more_tv2:
			intent.setClass(this, DreamMallActivity.class);
			intent.putExtra("tag", "2");
			startActivity(intent);
			break;
		case R.id.new_home_linearlayout2_item1_tv:
			// Uses the same login gate and the same destination as the fortune plaza button above.
			if (TextUtils.isEmpty(member.getLoginToken())) {
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "home");
				startActivity(intent);
			} else {
				intent.setClass(this, FortunePlazaTabActivity.class);
				intent.putExtra("tag", "home");
				intent.putExtra("loginToken", member.getLoginToken());
				startActivity(intent);
			}
			break;
		case R.id.new_home_linearlayout_tv1:
			if (TextUtils.isEmpty(member.getLoginToken())) {
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "home");
				startActivity(intent);
			} else {
				intent.setClass(this, FortunePlazaTabActivity.class);
				intent.putExtra("tag", "home");
				intent.putExtra("loginToken", member.getLoginToken());
				startActivity(intent);
			}
			break;
		case R.id.new_home_linearlayout_tv3:
			// tv3 and the flash sale image only show the developed_hint message and open no
			// screen.
			Toast.makeText(this, getString(R.string.developed_hint),
					Toast.LENGTH_SHORT).show();
			break;
		case R.id.new_home_imageview_flash_sale:
			Toast.makeText(this, getString(R.string.developed_hint),
					Toast.LENGTH_SHORT).show();
			break;
		case R.id.new_home_linearlayout_tv4:
			openYdniuApp();
			break;
		case R.id.new_home_linearlayout2_item2_tv:
			if (TextUtils.isEmpty(member.getLoginToken())) {
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "home");
				startActivity(intent);
			} else {
				intent.setClass(this, MemberCenterTabActivity.class);
				intent.putExtra("loginToken", member.getLoginToken());

				startActivity(intent);
			}
			break;
		case R.id.new_home_linearlayout2_item3_tv:
			if (TextUtils.isEmpty(member.getLoginToken())) {
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "home");
				startActivity(intent);
			} else {
				// The cart receives both tag and flag set to "home", together with the token.
				intent.setClass(this, ShoppingCartActivity.class);
				intent.putExtra("tag", "home");
				intent.putExtra("flag", "home");
				intent.putExtra("loginToken", member.getLoginToken());
				startActivity(intent);
			}
			break;
		case R.id.new_home_linearlayout2_item4_tv:
			if (TextUtils.isEmpty(member.getLoginToken())) {
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "home");
				startActivity(intent);
			} else {
				intent.setClass(this, PushMessageListctivity.class);
				intent.putExtra("tag", "home");
				intent.putExtra("loginToken", member.getLoginToken());
				startActivity(intent);
			}
			break;
		case R.id.home_member_center_imbtn:
			if (TextUtils.isEmpty(member.getLoginToken())) {
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "home");
				startActivity(intent);
			} else {
				intent.setClass(this, MemberCenterTabActivity.class);
				intent.putExtra("loginToken", member.getLoginToken());
				startActivity(intent);
			}
			break;
            case R.id.titlebar_right_button1:
                if (TextUtils.isEmpty(member.getLoginToken())) {
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("login", "home");
                    startActivity(intent);
                } else {
                    intent.setClass(this, MemberCardTabActivity.class);
                    intent.putExtra("tag", "home");
                    intent.putExtra("loginToken", member.getLoginToken());

                    startActivity(intent);
                }

                break;
		case R.id.account_btn:
			if (TextUtils.isEmpty(member.getLoginToken())) {
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "home");
				startActivity(intent);
			} else {
				intent.setClass(this, MemberCenterTabActivity.class);
				intent.putExtra("loginToken", member.getLoginToken());
				startActivity(intent);
			}
			break;
		case R.id.oreder_btn:
			if (TextUtils.isEmpty(member.getLoginToken())) {
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "home");
				startActivity(intent);
			} else {
				intent.setClass(this, OrderActivity.class);
                // Orders get login=home even when the user is signed in, alongside the token.
                intent.putExtra("login", "home");
                intent.putExtra("loginToken", member.getLoginToken());
				startActivity(intent);
			}
			break;
		case R.id.more_btn:
			intent.setClass(this, MoreActivity.class);
			startActivity(intent);
			break;

		case R.id.home_mall_info_btn:
			// Opens the details of the mall currently held in mallId, the same id that is passed
			// to SelectMallActivity.
			intent.setClass(this, MallDetailActivity.class);

			intent.putExtra("mallId", mallId);
			startActivity(intent);
			break;

		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and turned into the exit confirmation, so Back alone never closes this
		// screen. Other keys keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.i("onNewIntent----------------->", "onNewIntent");
	}

	@Override
	protected void onResume() {
		super.onResume();

		member = AccountApi.getMemberInfo(this);

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}

/*
 * Mall screen that swaps three fragments (selected commodities, member area, brand show) inside
 * R.id.cs_framelayout when the bottom image buttons are tapped. showFragment resets every button
 * to its up state, hides every fragment already created, and then adds the chosen one the first
 * time or shows it later. Each fragment is therefore built once and kept for reuse. tag holds the
 * current tab as "0", "1" or "2". memberInfo, reloaded in onResume, gates the member tab and the
 * cart behind a login token. Leaving through the left title button or the back key deletes all
 * stored category rows through DBHelper.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.CommodityCategoryInfo;
import cn.zenteria.mobile.sswt.model.CommoditySubclassCategoryInfo;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.dreammall.fragment.BrandSpecialFragment;
import cn.zenteria.mobile.sswt.ui.dreammall.fragment.MembersBenetFragment;
import cn.zenteria.mobile.sswt.ui.dreammall.fragment.SelectedCommodityFragment;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城页面，切换精选商品、会员专区和品牌展示
 * 
 */
public class DreamMallActivity extends SswtBaseActivity {

	/**
	 * 选择商城类型按钮
	 */
	private ImageView memberBenetButton;
	private ImageView selectedCommodityButton;
	private ImageView brandSpecialButton;

	/**
	 * Set in initContent before the first showFragment call, which needs it to begin a
	 * transaction.
	 */
	private FragmentManager fragmentManager;

	private BrandSpecialFragment brandSpecialFragment;
	private SelectedCommodityFragment selectedCommodityFragment;
	private MembersBenetFragment membersBenetFragment;
	
	
	/**
	 * While this is null, taps on the member tab and the cart count button do nothing.
	 */
	private MemberInfo memberInfo = null;
	
	private List<CommodityCategoryInfo> commodityCategories = new ArrayList<CommodityCategoryInfo>();
	
	private List<CommoditySubclassCategoryInfo> commoditySubclassCategories = new ArrayList<CommoditySubclassCategoryInfo>(); //分类
	
	/**
	 * Current tab index as a string, sent as the "tag" extra when the categories screen opens.
	 */
	private String tag = "0";
	
	/**
	 * 选择fragment
	 * 
	 * @param index
	 */
	private void showFragment(int index) {
		// All three buttons return to the up drawable first, so only the chosen one shows its down
		// drawable afterwards.
		resetButtonStates();

		FragmentTransaction transaction = fragmentManager.beginTransaction();

		// Hiding every existing fragment in the same transaction leaves only the chosen one
		// visible once it is committed.
		hideFragments(transaction);

		switch (index) {
		case 0:
			selectedCommodityButton.setBackgroundResource(R.drawable.competitive_button_down);
			setTitleText(getString(R.string.collections_produce));

			if (selectedCommodityFragment == null) {
				selectedCommodityFragment = new SelectedCommodityFragment();

				transaction.add(R.id.cs_framelayout,  selectedCommodityFragment);
			} else {
				transaction.show(selectedCommodityFragment);
			}
			break;
		case 1:
			memberBenetButton.setBackgroundResource(R.drawable.member_area_button_down);
			setTitleText(getString(R.string.member_area));
			
			if (membersBenetFragment == null) {
				membersBenetFragment = new MembersBenetFragment();

				transaction.add(R.id.cs_framelayout, membersBenetFragment);
			} else {
				transaction.show(membersBenetFragment);
			}
			break;
		case 2:
			brandSpecialButton.setBackgroundResource(R.drawable.brand_show_button_down);
			setTitleText(getString(R.string.produce_show));
			
			if (brandSpecialFragment == null ) {
				brandSpecialFragment = new BrandSpecialFragment();

				transaction.add(R.id.cs_framelayout, brandSpecialFragment);
			} else {
				transaction.show(brandSpecialFragment);
			}

			break;
		// An index outside 0 to 2 still commits, which leaves every fragment hidden and every
		// button up.
		default:
			break;
		}

		transaction.commit();
	}

	/**
	 * 隐藏所有fragment
	 * 
	 * @param transaction
	 */
	private void hideFragments(FragmentTransaction transaction) {

		if (selectedCommodityFragment != null) {
			transaction.hide(selectedCommodityFragment);
		}
		if (membersBenetFragment != null) {
			transaction.hide(membersBenetFragment);
		}
		if (brandSpecialFragment != null) {
			transaction.hide(brandSpecialFragment);
		}
	}

	/**
	 * 重置底部菜单按钮状态
	 */
	private void resetButtonStates() {
		memberBenetButton.setBackgroundResource(R.drawable.member_area_button_up);
		selectedCommodityButton.setBackgroundResource(R.drawable.competitive_button_up);
		brandSpecialButton.setBackgroundResource(R.drawable.brand_show_button_up);
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_dream_mall);

	}

	@Override
	protected void initData() {
		super.initData();
		selectedCommodityButton = (ImageView) findViewById(R.id.dream_mall_selected_commodity_fragment_im);
		memberBenetButton = (ImageView) findViewById(R.id.dream_mall_member_benet_fragment_im);
		brandSpecialButton = (ImageView) findViewById(R.id.dream_mall_brand_special_fragment_im);

	}

	@Override
	protected void initListeners() {
		super.initListeners();

		selectedCommodityButton.setOnClickListener(this);
		brandSpecialButton.setOnClickListener(this);
		memberBenetButton.setOnClickListener(this);
		rightButton1.setOnClickListener(this);
		leftButton.setOnClickListener(this);
	}

	@Override
	protected void initContent() {
		super.initContent();

		leftLogoButton.setVisibility(View.GONE);
		leftButton.setBackgroundResource(R.drawable.titlebar_home_back);
		leftButton.setVisibility(View.VISIBLE);

		
		rightLayout.setVisibility(View.VISIBLE);
		rightButton4.setVisibility(View.VISIBLE);
		rightCountButton.setOnClickListener(this);
		
		fragmentManager = getSupportFragmentManager();
		
		String flag = getIntent().getStringExtra("tag");
		
		// Only "2" from the intent opens the brand tab, and any other or missing value opens the
		// selected-commodity tab. Index 1 is reached only through the click path, which checks the
		// login token.
		if(!TextUtils.isEmpty(flag)){
			if("2".equals(flag)){
				tag = "2";
				showFragment(2);
			}else {
				tag = "0";
				showFragment(0);
			}
		}else {
			tag = "0";
			showFragment(0);
		}

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		
		switch (v.getId()) {
		case R.id.titlebar_left_button:
			
			// Deletes every CommodityCategoryInfo and CommoditySubclassCategoryInfo row before
			// finishing, as the back key also does.
			DBHelper dbHelper = DBHelper.getInstance();
			dbHelper.deleteAll(CommodityCategoryInfo.class);
			dbHelper.deleteAll(CommoditySubclassCategoryInfo.class);
			this.finish();
			break;
		case R.id.dream_mall_brand_special_fragment_im:
			tag = "2";
			showFragment(2);
			break;
		case R.id.dream_mall_selected_commodity_fragment_im:
			tag = "0";
			showFragment(0);
			break;
		case R.id.dream_mall_member_benet_fragment_im:
			
			// With an empty login token, LoginActivity opens with tag "attention" and the current
			// tab is left as it is.
			if(memberInfo != null){
				if(TextUtils.isEmpty(memberInfo.getLoginToken())){
					intent.setClass(this, LoginActivity.class);
					intent.putExtra("tag", "attention");
					startActivity(intent);
				}else {
					tag = "1";
					showFragment(1);
				}
				
			}
			break;
		case R.id.titlebar_right_count_btn:
			// Logged-out users go to LoginActivity without extras. Logged-in users open
			// ShoppingCartActivity with flag "home".
			if(memberInfo != null){
				if(TextUtils.isEmpty(memberInfo.getLoginToken())){
					intent.setClass(this, LoginActivity.class);
					startActivity(intent);
				}else {
					intent.setClass(DreamMallActivity.this, ShoppingCartActivity.class);
					intent.putExtra("flag", "home");
					startActivity(intent);
				}
			}
			break;
		// This case falls into the default branch, which only breaks.
		case R.id.titlebar_right_button4:
			intent.putExtra("tag", tag);
			intent.setClass(DreamMallActivity.this, SelectCategoriesNewActivity.class);
			startActivity(intent);
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Runs for every back key event, including repeats, and then leaves the event to the base
		// class.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			DBHelper dbHelper = DBHelper.getInstance();
			dbHelper.deleteAll(CommodityCategoryInfo.class);
			dbHelper.deleteAll(CommoditySubclassCategoryInfo.class);
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Reloaded on every resume, so a login made in LoginActivity takes effect when the user
		// returns here.
		memberInfo = AccountApi.getMemberInfo(this);
	}

	

}

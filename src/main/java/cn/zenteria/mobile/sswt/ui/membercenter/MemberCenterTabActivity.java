/*
 * Hosts four member-center tabs as fragments in one container, switched by four image buttons.
 * selectTab creates each fragment on first use and passes it the shared extras bundle; after that
 * it hides and shows the existing instances. onResume reloads the stored member info, puts its
 * login token into extras when present, and registers the receiver for the logout and favorite
 * actions, which finishes the activity. A tab tap without a login token opens the login screen
 * instead of switching.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;
import cn.zenteria.mobile.sswt.ui.membercenter.fragment.AccountFragment;
import cn.zenteria.mobile.sswt.ui.membercenter.fragment.CustomerServicesFragment;
import cn.zenteria.mobile.sswt.ui.membercenter.fragment.MemberFragment;
import cn.zenteria.mobile.sswt.ui.membercenter.fragment.MyLifeFragment;

/**
 * 会员中心Activity承载fargment
 * 
 */
public class MemberCenterTabActivity extends SswtBaseActivity {
	private FragmentManager fragmentManager;
	private MemberFragment memberFragment;
	private AccountFragment accountFragment;
	private MyLifeFragment myLifeFragment;
	private CustomerServicesFragment customerServicesFragment;
	private ImageView memberImage, accountImage, myLifeImage, customerServicesImage;
	/**
	 * Set in onResume from stored account data. onClick reads its login token, so it depends on
	 * onResume having run before any tap.
	 */
	private MemberInfo memberInfo;
	MemberCenterTabActivity$myBroadCast broadcastReceiver;
	String loginToken;
	IntentFilter logoutFilter, favoriteFilter;
	/**
	 * The same Bundle instance is passed to every fragment that selectTab creates. onResume adds
	 * the loginToken key to it when a token exists.
	 */
	Bundle extras = new Bundle();
	/**
	 * One Intent reused for every redirect to the login screen.
	 */
	Intent intent = new Intent();

	@Override
	protected void initViews() {
		setContentView(R.layout.member_center_tab_activity);
	}

	@Override
	protected void initData() {
		super.initData();
		memberImage = (ImageView) findViewById(R.id.member_center_myself_im);
		accountImage = (ImageView) findViewById(R.id.member_center_account_im);
		myLifeImage = (ImageView) findViewById(R.id.member_center_my_life_im);
		customerServicesImage = (ImageView) findViewById(R.id.member_center_customer_services_im);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		memberImage.setOnClickListener(this);
		accountImage.setOnClickListener(this);
		myLifeImage.setOnClickListener(this);
		customerServicesImage.setOnClickListener(this);
	}

	@Override
	protected void initContent() {
		super.initContent();
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setBackgroundResource(R.drawable.titlebar_home_back);
		leftButton.setVisibility(View.VISIBLE);
		// The receiver and empty filters are created here; their actions are added and the
		// receiver registered in onResume.
		broadcastReceiver = new MemberCenterTabActivity$myBroadCast(this);
		logoutFilter = new IntentFilter();
		favoriteFilter = new IntentFilter();

		fragmentManager = getSupportFragmentManager();
		// The first tab is shown without a login check, unlike the tab taps handled in onClick.
		selectTab(0);
	}

	@Override
	public void onClick(View v) {
		/**
		 * 如果是登录否就跳转到登陆页面
		 */
		switch (v.getId()) {
		case R.id.titlebar_left_button:
			finish();
			break;
		case R.id.member_center_myself_im:
			// An empty or null token sends the user to the login screen with the extra
			// login=others instead of switching tabs.
			if (!TextUtils.isEmpty(memberInfo.getLoginToken())) {
				selectTab(0);
			} else {
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "others");
				startActivity(intent);
			}
			break;
		case R.id.member_center_account_im:
			if (!TextUtils.isEmpty(memberInfo.getLoginToken())) {
				selectTab(1);
			} else {
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "others");
				startActivity(intent);
			}
			break;
		case R.id.member_center_my_life_im:
			if (!TextUtils.isEmpty(memberInfo.getLoginToken())) {
				selectTab(2);
			} else {
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "others");
				startActivity(intent);
			}
			break;
		case R.id.member_center_customer_services_im:
			if (!TextUtils.isEmpty(memberInfo.getLoginToken())) {
				selectTab(3);
			} else {
				intent.setClass(this, LoginActivity.class);
				intent.putExtra("login", "others");
				startActivity(intent);
			}

			break;
		}
	}

	/**
	 * 点击相应按钮设置相应选中数字
	 * 
	 * @param index
	 */
	private void selectTab(int index) {
		// Order matters: every tab image is reset and every existing fragment hidden first. After
		// commit, only the chosen tab's image is highlighted and only its fragment is shown.
		resetTabImages();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (index) {
		case 0:
			memberImage.setBackgroundResource(R.drawable.member_button_down);
			setTitleText(getString(R.string.myself));
			// On the first visit the fragment is built, given the shared extras and added to the
			// container. Later visits only show the instance kept in the field.
			if (memberFragment == null) {
				memberFragment = new MemberFragment();
				memberFragment.setArguments(extras);
				transaction.add(R.id.cs_framelayout, memberFragment);
			} else {
				transaction.show(memberFragment);
			}
			break;
		case 1:
			accountImage.setBackgroundResource(R.drawable.account_button_down);
			setTitleText(getString(R.string.account));
			if (accountFragment == null) {
				accountFragment = new AccountFragment();
				accountFragment.setArguments(extras);
				transaction.add(R.id.cs_framelayout, accountFragment);
			} else {
				transaction.show(accountFragment);
			}
			break;
		case 2:
			myLifeImage.setBackgroundResource(R.drawable.my_life_button_down);
			setTitleText(getString(R.string.my_life));
			if (myLifeFragment == null) {
				myLifeFragment = new MyLifeFragment();
				myLifeFragment.setArguments(extras);
				transaction.add(R.id.cs_framelayout, myLifeFragment);
			} else {
				transaction.show(myLifeFragment);
			}
			break;
		case 3:
			customerServicesImage.setBackgroundResource(R.drawable.customer_services_button_down);
			setTitleText(getString(R.string.small_secretary));
			if (customerServicesFragment == null) {
				customerServicesFragment = new CustomerServicesFragment();
				customerServicesFragment.setArguments(extras);
				transaction.add(R.id.cs_framelayout, customerServicesFragment);
			} else {
				transaction.show(customerServicesFragment);
			}
			break;
		}
		transaction.commit();
	}

	/**
	 * 隐藏相应的fragment
	 */
	private void hideFragments(FragmentTransaction transaction) {
		// The null checks skip tabs not yet visited, whose fragments have never been added.
		if (memberFragment != null) {
			transaction.hide(memberFragment);
		}
		if (accountFragment != null) {
			transaction.hide(accountFragment);
		}
		if (myLifeFragment != null) {
			transaction.hide(myLifeFragment);
		}
		if (customerServicesFragment != null) {
			transaction.hide(customerServicesFragment);
		}
	}

	/*
	 * 设置图片为未选中
	 */
	private void resetTabImages() {
		memberImage.setBackgroundResource(R.drawable.member_button_up);
		accountImage.setBackgroundResource(R.drawable.account_button_up);
		myLifeImage.setBackgroundResource(R.drawable.my_life_button_up);
		customerServicesImage.setBackgroundResource(R.drawable.customer_services_button_up);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver that onResume registered.
		unregisterReceiver(broadcastReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		memberInfo = AccountApi.getMemberInfo(this);
		// If the stored token is empty, loginToken and extras keep their earlier values.
		if (!TextUtils.isEmpty(memberInfo.getLoginToken())) {
			loginToken = memberInfo.getLoginToken();
			extras.putString("loginToken", loginToken);
		}
		// A broadcast with either the logout or the favorite action reaches the receiver, which
		// finishes this activity.
		logoutFilter.addAction("com.broadcast.logout");
		registerReceiver(broadcastReceiver, logoutFilter);
		favoriteFilter.addAction("com.broadcast.favorite");
		registerReceiver(broadcastReceiver, favoriteFilter);
	}
}

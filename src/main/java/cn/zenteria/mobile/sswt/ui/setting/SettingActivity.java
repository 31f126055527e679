/*
 * Settings screen with logout, payment-code, password-reset and more entries. On setup it finds
 * its views, loads the member and the cached pay-password flag, then asks the server whether a pay
 * password exists. PaymentPasswordCallback later updates hasPayPassword, payPasswordStatus and the
 * payment-code label. A broadcast receiver, registered in onResume and removed in onDestroy, can
 * also switch that label. Logout goes through a confirmation dialog whose handlers,
 * LogoutClickListener and CancelClickListener, reach into this activity's package-private fields.
 */
package cn.zenteria.mobile.sswt.ui.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.login.ForgetPassWordActivity;
import cn.zenteria.mobile.sswt.ui.login.UpdatePassWordActivity;
import cn.zenteria.mobile.sswt.ui.more.MoreActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SettingActivity extends SswtBaseActivity {

	ImageButton logoutButton = null;
	TextView paymentCodeText = null;

	/**
	 * Loaded from AccountApi; the logout handler sets it to null just before finishing the
	 * activity.
	 */
	MemberInfo member = null;
	/** 首选项 */
	SharedPreferences preferences = null;

	/**
	 * When true, the payment-code row opens the update page. It is seeded from the cached "pay"
	 * preference, then replaced by the server reply or the broadcast.
	 */
	boolean hasPayPassword = false;

	/**
	 * 支付密码是否可用
	 */
	boolean payPasswordStatus = false;

	String paymentCodeLabel = "";

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_setting);
	}

	@Override
	protected void initData() {
		super.initData();

		// initContent and initListeners both use these views, so this lookup must happen before
		// they run.
		logoutButton = (ImageButton) findViewById(R.id.setting_button_logout);
		paymentCodeText = (TextView) findViewById(R.id.setting_layout_item1_tv);
	}

	@Override
	protected void initContent() {
		super.initContent();
		setTitleText("设置");
		// 设置标题
		leftLogoButton.setVisibility(View.GONE);

		// 左右键按钮处理
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		preferences = getSharedPreferences(ServerConfig.projectName, Context.MODE_PRIVATE);// 初始化
		// The receiver is created here but registered in onResume, so onResume relies on this
		// having run first.
		broadcastReceiver = new myBroadCast();
		intentFilter = new IntentFilter();
		member = AccountApi.getMemberInfo(SettingActivity.this);
		updateLogoutButton(member);
		SharedPreferences bySharedPreferences = getSharedPreferences("sample", MODE_PRIVATE);
		// The cached result of an earlier check is used until the server answer replaces it.
		hasPayPassword = bySharedPreferences.getBoolean("pay", false);
		boolean payStauts = getIntent().getBooleanExtra("payPwdStatus", false);
		payPasswordStatus = payStauts;
		// The callback for this request replaces both flags set just above once the reply arrives.
		checkPayPassword(member.getLoginToken());
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		logoutButton.setOnClickListener(this);
		findViewById(R.id.setting_layout_item1).setOnClickListener(this);
		findViewById(R.id.setting_layout_item2).setOnClickListener(this);
		findViewById(R.id.setting_layout_item4).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.setting_button_logout:
			// The member is reloaded on each tap so that a login or logout made elsewhere is seen;
			// an empty login token means nobody is signed in.
			member = AccountApi.getMemberInfo(SettingActivity.this);
			if (TextUtils.isEmpty(member.getLoginToken())) {
				Toast.makeText(SettingActivity.this, "对不起!您还未登陆.", Toast.LENGTH_SHORT).show();
				break;
			}
			showLogoutDialog();
			break;
		case R.id.setting_layout_item1:
			// With a pay password the row opens the update page; otherwise ForgetPassWordActivity
			// opens with tag "setting", while the second row passes "forget".
			if (hasPayPassword) {
				intent.setClass(SettingActivity.this, UpdatePassWordActivity.class);
			} else {
				intent.setClass(SettingActivity.this, ForgetPassWordActivity.class);
				intent.putExtra("tag", "setting");
			}
			startActivity(intent);
			break;
		case R.id.setting_layout_item2:
			intent.setClass(SettingActivity.this, ForgetPassWordActivity.class);
			intent.putExtra("tag", "forget");
			startActivity(intent);
			break;
		case R.id.setting_layout_item4:
			intent.setClass(SettingActivity.this, MoreActivity.class);
			startActivity(intent);
			break;

		}
	}

	/**
	 * 检查登陆用户是否设置过支付密码
	 * 
	 * @param loginToken
	 */
	private void checkPayPassword(String loginToken) {
		showProgressDialog(false);
		// The login token is the only form parameter; the token class supplies the
		// EntityResponse<Boolean> type used to parse the reply.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("loginToken", loginToken));
		Type type = new EntityResponseBooleanToken(SettingActivity.this).getType();
		String fullUrl = "https://server.example/mserver/sswt_existPayPassword.bdo";
		HttpClient.getInstance(SettingActivity.this).request(this, fullUrl, params, type, new PaymentPasswordCallback(SettingActivity.this));
	}

	/**
	 * 显示退出对话框
	 */
	private void showLogoutDialog() {
		showAlertDialog(getString(R.string.baseactivity_exit_title), getString(R.string.logout_str), new LogoutClickListener(SettingActivity.this),
				new CancelClickListener(SettingActivity.this));
	}

	myBroadCast broadcastReceiver;
	IntentFilter intentFilter;

	private void updateLogoutButton(MemberInfo member) {
		// A null or empty token shows the unchecked logout image and a present token shows the
		// checked one.
		if (TextUtils.isEmpty(member.getLoginToken())) {
			logoutButton.setBackgroundResource(R.drawable.setting_sure_nochecked);
		} else {
			logoutButton.setBackgroundResource(R.drawable.setting_sure_checked);
		}
	}

	public class myBroadCast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// On any intent matching the filter, the row switches to its update wording and a
			// later tap opens the update page.
			paymentCodeLabel = getString(R.string.update_payment_code);
			paymentCodeText.setText(paymentCodeLabel);
			hasPayPassword = true;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 重写该方法
	 */
	@Override
	public void showAlertDialog(String title, String message, DialogInterface.OnClickListener onclick, DialogInterface.OnClickListener cancelListener) {
		// 取得父Activity，如果有父Activity则在父Activity中显示
		Activity parent = getParent();
		// When the activity is hosted inside a parent activity, the dialog is built on that
		// parent, otherwise on this activity.
		if (parent == null) {
			parent = this;
		}
		// 重建对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(parent).setPositiveButton(
				SettingActivity.this.getString(R.string.baseactivity_dialog_OK), onclick);
		// Without a cancel listener the dialog shows only the OK button.
		if (cancelListener != null) {
			builder.setNegativeButton(SettingActivity.this.getString(R.string.baseactivity_dialog_cancel), cancelListener);
		}
		AlertDialog alert = builder.create();
		alert.setTitle(title);
		alert.setMessage(message);
		alert.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(broadcastReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		intentFilter.addAction("com.broadcast.login");
		registerReceiver(broadcastReceiver, intentFilter);
	}

}

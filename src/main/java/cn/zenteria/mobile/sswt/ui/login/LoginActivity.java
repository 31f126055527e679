/*
 * Member login screen that checks a phone-number account and a password, then sends them to
 * AccountApi.login, with LoginResultCallback handling the reply. It also offers password recovery
 * (load the account's password question, then submit an answer) and links to registration and to
 * the forgotten-password screen. A contact panel can place a call, and a button asks whether to
 * unbind the VIP account. The login panel shows when no stored member has a login token, and the
 * member panel shows otherwise. Two receivers, registered in onResume and removed in onDestroy,
 * refill the account field from saved preferences and close the screen.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenteria.mobile.library.tools.KeyboardUtils;
import cn.zenteria.mobile.library.tools.ValidateUtils;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

/**
 * 会员登录页面
 */
public class LoginActivity extends SswtBaseActivity {
	/**
	 * Package-visible so LoginActivity$myBroadCast can write the saved phone into it.
	 */
	EditText accountEdit = null;// 账号输入框
	private EditText passwordEdit = null;// 密码输入框
	private Button loginButton = null;// 登录按钮
	private Button findPasswordButton = null;// 忘记密码按钮
	RelativeLayout loginPanel = null;// 登录布局
	LinearLayout memberPanel = null;// 会员布局
	LinearLayout thirdPanel = null;
	private LinearLayout findPasswordLayout = null;// 密码忘记
	private LinearLayout callPanel = null;// 电话拨打布局
	private Button unRegisterButton = null;// 解除绑定
	private Button sureButton = null;// 忘记密码确定
	TextView questionView = null;// 问题视图
	private EditText answerEdit = null;// 忘记密码答案
	String tag = "";// 页面跳转标志
	LoginActivity$myBroadCast loginReceiver;// 注册登录
	IntentFilter loginFilter;// 注册登录过滤器
	LoginActivity$myBroadCastFinish finishReceiver;// 注册页面销毁
	IntentFilter finishFilter;// 注册页面销毁过滤器

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_login);
	}

	@Override
	protected void initData() {
		super.initData();
		accountEdit = (EditText) findViewById(R.id.login_account_edit);
		passwordEdit = (EditText) findViewById(R.id.login_password_edit);
		loginButton = (Button) findViewById(R.id.login_button);
		findPasswordButton = (Button) findViewById(R.id.find_password_btn);
		unRegisterButton = (Button) findViewById(R.id.un_register);
		sureButton = (Button) findViewById(R.id.login_find_password_sure_button);
		loginPanel = (RelativeLayout) findViewById(R.id.login_layout_1);
		memberPanel = (LinearLayout) findViewById(R.id.login_layout_2);
		thirdPanel = (LinearLayout) findViewById(R.id.login_layout_3);
		findPasswordLayout =(LinearLayout) findViewById(R.id.login_layout_find_password);
		callPanel = (LinearLayout) findViewById(R.id.call_layout);
		questionView = (TextView) findViewById(R.id.login_question_text);
		answerEdit = (EditText) findViewById(R.id.login_answer_text);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		loginButton.setOnClickListener(this);
		findPasswordButton.setOnClickListener(this);
		rightButton1.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		findViewById(R.id.contact_us_button).setOnClickListener(this);
		unRegisterButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		findPasswordLayout.setOnClickListener(this);
		findViewById(R.id.call_button).setOnClickListener(this);
		findViewById(R.id.call_cancel_button).setOnClickListener(this);
	}

	@Override
	protected void initContent() {
		super.initContent();
		setTitleText(getString(R.string.login_title));
		String flag = getIntent().getStringExtra("login");
		tag = getIntent().getStringExtra("tag");
		leftLogoButton.setVisibility(View.GONE);
		// Without a "login" extra the left button keeps its default background; "home" picks the
		// home-back image and any other value picks the plain back image.
		if (!TextUtils.isEmpty(flag)) {
			if (flag.equals("home")) {
				leftButton.setBackgroundResource(R.drawable.titlebar_home_back);
			} else {
				leftButton.setBackgroundResource(R.drawable.titlebar_back);
			}
		}
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		rightButton1.setBackgroundResource(R.drawable.member_register_go_button_bg);
		rightButton1.setVisibility(View.VISIBLE);
		MemberInfo memberInfo = AccountApi.getMemberInfo(this);
		// A missing member or an empty token counts as logged out and shows the login form;
		// otherwise the member panel shows instead.
		if (memberInfo == null
				|| TextUtils.isEmpty(memberInfo.getLoginToken())) {
			loginPanel.setVisibility(View.VISIBLE);
			memberPanel.setVisibility(View.GONE);

		} else {// 已经登陆的是否显示登录界面
			loginPanel.setVisibility(View.GONE);
			memberPanel.setVisibility(View.VISIBLE);
		}

		/** 注册接收销毁专用 **/
		loginReceiver = new LoginActivity$myBroadCast(this);
		loginFilter = new IntentFilter();
		finishReceiver = new LoginActivity$myBroadCastFinish(this);
		finishFilter = new IntentFilter();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request code 102 is the registration screen, started from the title bar's right button.
		case 102: {
			if (Activity.RESULT_OK == resultCode) {
				String memberCard = data.getStringExtra("member_card");
				String mobile = data.getStringExtra("mobile_number");
				loginPanel.setVisibility(View.VISIBLE);
				memberPanel.setVisibility(View.GONE);
				// The account field gets the returned mobile only when a member card came back;
				// with no card the login panel still shows but the field is left as it was.
				if (!TextUtils.isEmpty(memberCard)) {
					accountEdit.setText(mobile);
				}
			}
		}
			break;
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		// Used only by the registration and forgotten-password cases.
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.titlebar_left_button:
			KeyboardUtils.hideSoftInput(passwordEdit);
			KeyboardUtils.hideSoftInput(accountEdit);
			finish();
			break;
		case R.id.login_button:// 登录按钮点击
			login();
			break;
		case R.id.contact_us_button:// 联系我们点击
			callPanel.setVisibility(View.VISIBLE);
			break;
		case R.id.un_register:// 解绑会员
			confirmUnbind();
			break;
		case R.id.login_find_password_sure_button:// 忘记密码确定
			// Uses the account field as it reads now, which may differ from the account whose
			// question was loaded.
			verifyAnswer(accountEdit.getText().toString().trim(), answerEdit
					.getText().toString().trim());
			break;

		case R.id.titlebar_right_button1: {// 跳转到注册页面
			intent.setClass(this, RegisterActivity.class);
			startActivityForResult(intent, 102);
		}
			break;

		case R.id.find_password_btn:// 加载登录密码问题
			loadQuestion(accountEdit.getText().toString().trim());
			break;

		case R.id.login_layout_find_password:// 忘记密码提示
			intent.setClass(this, ForgetPassWordActivity.class);
			// The "login" tag makes ForgetPassWordActivity show the forgotten-password title and
			// request a login verification code.
			intent.putExtra("tag", "login");
			startActivity(intent);
			break;

		case R.id.call_button:// 拨打电话
			// Uses the CALL action, which places the call directly rather than opening the dialer.
			Intent phoneIntent = new Intent("android.intent.action.CALL",
					Uri.parse("tel:" + "055501234567"));
			startActivity(phoneIntent);
			break;

		case R.id.call_cancel_button:// 设置电话布局消失
			callPanel.setVisibility(View.GONE);
			break;
		}
	}

	 /**
	  * 解除绑定
	  */
	private void confirmUnbind() {
		// The positive choice goes to ClearAccountDialogListener and the negative one to
		// DialogCancelListener.
		showAlertDialog(getString(R.string.baseactivity_exit_title),
				"是否取消当前VIP绑定", new ClearAccountDialogListener(this),
				new DialogCancelListener(this));
	}

	
	/**
	 * 登陆
	 */
	private void login() {
		// Checks run in order: account empty, account length not 11, mobile format, password
		// empty, password shorter than 6; the first failure shows a toast and stops. A valid
		// 11-digit number with the password "abc12" fails the 6-character minimum.
		String account = accountEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();

		if (TextUtils.isEmpty(account)) {
			Toast.makeText(this, R.string.error_phone_number_empty,
					Toast.LENGTH_SHORT).show();
			return;
		} else if (account.length() != 11) {
			Toast.makeText(this, getString(R.string.please_phone_number_hint),
					Toast.LENGTH_SHORT).show();
			return;
		} else if (!ValidateUtils.isMobileNumber(account)) {
			Toast.makeText(this, R.string.error_phone_number,
					Toast.LENGTH_SHORT).show();
			return;
		}

		if (TextUtils.isEmpty(password)) {
			Toast.makeText(this, R.string.error_password_empty,
					Toast.LENGTH_SHORT).show();
			return;
		} else if (password.length() < 6) {
			Toast.makeText(
					this,
					String.format(getString(R.string.error_password_min_length),
							6), Toast.LENGTH_SHORT).show();
			return;
		} else {
			KeyboardUtils.hideSoftInput(passwordEdit);
			KeyboardUtils.hideSoftInput(accountEdit);
			showProgressDialog(false);
			// Inputs are trimmed. The keyboard is hidden and a progress dialog shown before the
			// request; LoginResultCallback handles the reply.
			AccountApi.login(this, account, password,
					new LoginResultCallback(this));
		}
	}

	/**
	 * 加载登录提示问题
	 */
	private void loadQuestion(String phone) {
		// Only emptiness is checked here, unlike login, which also checks length and format.
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(this, R.string.error_phone_number_empty,
					Toast.LENGTH_SHORT).show();
			return;
		} else {
			KeyboardUtils.hideSoftInput(accountEdit);
			KeyboardUtils.hideSoftInput(passwordEdit);
			showProgressDialog(false);
			AccountApi.requestPasswordQuestion(this, phone,
					new PasswordDisplayCallback(this));
		}
	}

	
	/**
	 * 密码验证 验证登录密码已忘记密码的密码
	 * 
	 * @param phone
	 * @param answer
	 */
	private void verifyAnswer(String phone, String answer) {
		// Both inputs arrive already trimmed from onClick.
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(this, R.string.error_phone_number_empty,
					Toast.LENGTH_SHORT).show();
			return;
		} else if (TextUtils.isEmpty(answer)) {
			Toast.makeText(this, R.string.input_password_hint,
					Toast.LENGTH_SHORT).show();
			return;
		} else {
			showProgressDialog(false);
			// PasswordDialogCallback shows the password the answer brings back.
			AccountApi.requestPasswordForAnswer(this, phone, answer, new PasswordDialogCallback(this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with the registrations in onResume.
		unregisterReceiver(loginReceiver);// 解绑注册广播receiver
		unregisterReceiver(finishReceiver);// 解绑注册广播receiver
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Lets a "com.broadcast.login" broadcast refill the account field.
		loginFilter.addAction("com.broadcast.login");
		registerReceiver(loginReceiver, loginFilter);// 注册广播receiver

		// Lets a "com.broadcast.login.finish" broadcast close this screen.
		finishFilter.addAction("com.broadcast.login.finish");
		registerReceiver(finishReceiver, finishFilter);// 注册广播receiver
	}
}

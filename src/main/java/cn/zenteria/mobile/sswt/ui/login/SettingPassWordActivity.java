/*
 * Password reset screen opened after a phone check, with two forms chosen by the "tag" extra. With
 * "login", the login-password form is reset through AccountApi.forgetLoginPassword. With "forget",
 * it is swapped for the payment-password form, which goes through forgetPayPassword along with the
 * stored login token. Both forms require a 6-character SMS code. A separate success layout carries
 * a button that finishes the page, saves the phone number to preferences, and broadcasts a login
 * action.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.zenteria.mobile.library.tools.KeyboardUtils;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

/**
 * 重置密码页面
 */
public class SettingPassWordActivity extends SswtBaseActivity {
	/**
	 * Read in initContent. Only "login" and "forget" change the title or layout.
	 */
	private String tag;//标记，标记从哪个页面跳转过来的
	private EditText password1Edit = null;//登录密码1
	private EditText password2Edit = null;//登录密码2
	/**
	 * Despite its name, this field holds the SMS verification code for the login-password form.
	 */
	private EditText password3Edit = null;//手机验证码
	private Button forgetSubmitButton = null;//提交按钮

	private EditText paymentPassword1Edit = null;// 支付密码1
	private EditText paymentPassword2Edit = null;// 支付密码2
	private EditText paymentPassword3Edit = null;// 支付密码3
	private Button paymentSubmitButton = null;// 支付密码提交按钮

	private Button loginSuccessButton = null;
	/**
	 * This and passwordLayout are package-visible rather than private, so other classes in this
	 * package can reach them.
	 */
	LinearLayout loginSuccessLayout = null;
	LinearLayout passwordLayout = null;
	private LinearLayout paymentLayout = null;

	/**
	 * Replaced in initContent by the "mobileNumber" extra, which is null when that extra is
	 * missing.
	 */
	private String mobileNumber = "";
	/**
	 * Taken from AccountApi in initContent. Only the payment-reset path reads its login token.
	 */
	private MemberInfo memberInfo = null;
	
	/**
	 * 登录密码提交，请求服务器端
	 * @param mobileNumber:手机号码
	 * @param password1：第一次输入的登录密码
	 * @param password2：第二次输入的登录密码
	 * @param smsCode：手机验证码
	 */
	private void resetLoginPassword(String mobileNumber, String password1, String password2,String smsCode) {
		showProgressDialog(false);
		// The result goes to PassWordSetCallback, which receives this activity.
		AccountApi.forgetLoginPassword(this, mobileNumber, password1, password2, smsCode,new PassWordSetCallback(this));
	}
	/**
	 * 支付密码提交，请求服务器端
	 * @param mobileNumber:手机号码
	 * @param password1：第一次输入的支付密码
	 * @param password2：第二次输入的支付密码
	 * @param smsCode：手机验证码
	 * @param oldLoginToken：登录Token
	 */
	private void resetPaymentPassword(String mobileNumber, String password1,String password2, String smsCode, String oldLoginToken) {
		showProgressDialog(false);
		// The current login token is sent as oldLoginToken alongside the SMS code.
		AccountApi.forgetPayPassword(this, mobileNumber, password1, password2,smsCode, oldLoginToken,new SetPassWordResultCallback(this));
	}
	
	/**
	 * 登录密码提交的方法
	 */
	private void submitNewPassword() {
		// Checks run in order and stop at the first failure: empty password, password under 6
		// characters (this shows the same hint as empty), empty confirmation, mismatch, empty
		// code, code length not 6. For example, "abcdef" entered twice with code "12345" passes
		// every password check and stops at the code length.
		String pwd1 = this.password1Edit.getText().toString().trim();//登录密码1
		String pwd2 = this.password2Edit.getText().toString().trim();//登录密码2
		String validateCode = this.password3Edit.getText().toString().trim();// 验证码
		if (TextUtils.isEmpty(pwd1)) {
			Toast.makeText(this, R.string.password_edit_hint1,Toast.LENGTH_SHORT).show();
		} else if(pwd1.length()<6){
			Toast.makeText(this, getString(R.string.password_edit_hint1), Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(pwd2)) {
			Toast.makeText(this, R.string.password_edit_hint2,Toast.LENGTH_SHORT).show();
		} else if (!pwd1.equals(pwd2)) {
			Toast.makeText(this, R.string.error_password_different,Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(validateCode)) {
			Toast.makeText(this, R.string.member_setting_password_edit_hint,Toast.LENGTH_SHORT).show();
		}else if(validateCode.length() != 6){
			Toast.makeText(this, R.string.member_setting_password_edit_hint1, Toast.LENGTH_SHORT).show();
		}else {
			KeyboardUtils.hideSoftInput(this.password1Edit);// 取消弹出键盘
			KeyboardUtils.hideSoftInput(this.password2Edit);// 取消弹出键盘
			//提交登录密码
			resetLoginPassword(this.mobileNumber, pwd1, pwd2,validateCode);
		}
	}
	
	/**
	 * 支付密码提交
	 */
	private void submitPaymentCode() {
		// For example, "12345" stops at the length check, while "123456" entered twice with a
		// 6-character code reaches the request.
		String pwd1 = this.paymentPassword1Edit.getText().toString().trim();// 支付密码1
		String pwd2 = this.paymentPassword2Edit.getText().toString().trim();// 支付密码2
		String code = this.paymentPassword3Edit.getText().toString().trim();// 短信验证码
		// The payment password must be exactly 6 characters here. The SMS
		// code must be exactly 6 characters.
		if (TextUtils.isEmpty(pwd1)) {
			Toast.makeText(this, "请输入6位新的支付密码",Toast.LENGTH_SHORT).show();
		}else if(pwd1.length() != 6){
			Toast.makeText(this, "支付密码必须为6位，请重新输入", Toast.LENGTH_SHORT).show();
		}else if (TextUtils.isEmpty(pwd2)) {
			Toast.makeText(this, "请再次输入6位新的支付密码",Toast.LENGTH_SHORT).show();
		} else if (!pwd1.equals(pwd2)) {
			Toast.makeText(this, R.string.error_password_different,Toast.LENGTH_SHORT).show();
		}else if (TextUtils.isEmpty(code)) {
			Toast.makeText(this, R.string.member_setting_password_edit_hint,Toast.LENGTH_SHORT).show();
		}else if(code.length() != 6){
			Toast.makeText(this, R.string.member_setting_password_edit_hint1, Toast.LENGTH_SHORT).show();
		}else {
			// Requires memberInfo from initContent to be non-null, because its login token is read
			// when the request is built.
			KeyboardUtils.hideSoftInput(this.paymentPassword1Edit);// 取消弹出键盘
			KeyboardUtils.hideSoftInput(this.paymentPassword2Edit);// 取消弹出键盘
			//提交支付密码
			resetPaymentPassword(this.mobileNumber, pwd1,pwd2, code, this.memberInfo.getLoginToken());
		}
	}
	
	/**
	 * 关闭页面，保存账号并发送登录广播
	 */
	private void finishAndLogin() {
		// finish does not end this method, so the phone number is still saved and the broadcast
		// still sent after the call.
		finish();//销毁页面
		SharedPreferences sharedPreferences = getSharedPreferences(
				"sample", 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("phone", this.mobileNumber);
		editor.commit();
		// Any receiver registered for this action is notified. RegisterPassActivity uses a
		// different action.
		Intent localIntent = new Intent("com.broadcast.login");
		sendBroadcast(localIntent);
	}
	
	@Override
	protected void initViews() {
		setContentView(R.layout.activity_setting_password);
	}

	@Override
	protected void initData() {
		super.initData();
		// These lookups depend on the layout set in initViews.
		this.password1Edit = ((EditText) findViewById(R.id.setting_password_edit1));
		this.password2Edit = ((EditText) findViewById(R.id.setting_password_edit2));
		this.forgetSubmitButton = ((Button) findViewById(R.id.forget_password_subimt_button));
		this.loginSuccessButton = ((Button) findViewById(R.id.setting_password_success_login_button));
		this.loginSuccessLayout= ((LinearLayout) findViewById(R.id.setting_password_success_login_layout));
		this.passwordLayout = ((LinearLayout) findViewById(R.id.setting_password_layout));
		this.password3Edit = ((EditText) findViewById(R.id.setting_password_edit3));
		this.paymentPassword1Edit = ((EditText) findViewById(R.id.setting_payment_password_edit1));
		this.paymentPassword2Edit = ((EditText) findViewById(R.id.setting_payment_password_edit2));
		this.paymentPassword3Edit = ((EditText) findViewById(R.id.setting_payment_password_edit3));
		this.paymentSubmitButton = ((Button) findViewById(R.id.setting_payment_password_subimt_button));
		this.paymentLayout = ((LinearLayout) findViewById(R.id.setting_payment_password_layout));
		
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		// This button sits in the success layout and is the only way to reach finishAndLogin.
		this.loginSuccessButton.setOnClickListener(this);
		this.forgetSubmitButton.setOnClickListener(this);
		this.paymentSubmitButton.setOnClickListener(this);
		this.leftButton.setOnClickListener(this);
	}

	@Override
	protected void initContent() {
		super.initContent();
		// 隐藏标题栏左侧图片按钮
		leftLogoButton.setVisibility(View.GONE);
		// 显示标题栏左侧文字按钮
		leftButton.setVisibility(View.VISIBLE);

		rightButton.setVisibility(View.GONE);
		mobileNumber = getIntent().getStringExtra("mobileNumber");
		memberInfo = AccountApi.getMemberInfo(this);
		tag = getIntent().getStringExtra("tag");
		// With no tag, the layout's default visibility and the base title stay in place.
		if(TextUtils.isEmpty(this.tag)){
			return;
		}
		// The login tag only changes the title and relies on the password form being visible by
		// default.
		if ("login".equals(this.tag)) {
			setTitleText(getString(R.string.forget_password));
		} else if("forget".equals(this.tag)){
			setTitleText(getString(R.string.forget_payment_code));
			// Forget mode hides the login form and shows the payment form, so only
			// submitPaymentCode can be triggered from visible input.
			this.passwordLayout.setVisibility(View.GONE);
			this.paymentLayout.setVisibility(View.VISIBLE);
		}
		
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// Each input field is asked to hide the keyboard, because it is not known which one holds
		// focus.
		case R.id.titlebar_left_button:
			KeyboardUtils.hideSoftInput(this.password1Edit);// 取消弹出键盘
			KeyboardUtils.hideSoftInput(this.password2Edit);// 取消弹出键盘
			KeyboardUtils.hideSoftInput(this.password3Edit);// 取消弹出键盘
			KeyboardUtils.hideSoftInput(this.paymentPassword1Edit);// 取消弹出键盘
			KeyboardUtils.hideSoftInput(this.paymentPassword2Edit);// 取消弹出键盘
			KeyboardUtils.hideSoftInput(this.paymentPassword3Edit);// 取消弹出键盘
			finish();
			break;
		case R.id.setting_password_success_login_button:
			finishAndLogin();
			break;
		case R.id.forget_password_subimt_button:
			submitNewPassword();
			break;
		case R.id.setting_payment_password_subimt_button:
			submitPaymentCode();
			break;
			
		}
	}
	
}

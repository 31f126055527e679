/*
 * Password setup screen reached after a verification step, with two forms chosen by the "tag"
 * extra. With "register", the login-password and nickname form stays visible and is sent through
 * AccountApi.updateLoginPassword. With "setting", that form is hidden and the payment-password
 * form is shown instead; it is sent through updatePayPassword using the login token of the stored
 * member info. finishAndSavePhone closes the page, stores the phone number under "phone" in the
 * "sample" preferences, and broadcasts a login-finish action to any registered receiver.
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

public class RegisterPassActivity extends SswtBaseActivity {
	/**
	 * Read from the intent in initContent. Only "register" and "setting" change the screen; any
	 * other value, or none, leaves the default layout with no title set.
	 */
	private String tag;//标记，标记从哪个页面跳转过来的
	private EditText password1Edit = null;//注册密码1
	private EditText password2Edit = null;//注册密码2
	private EditText password3Edit = null;//昵称
	private Button registerButton = null;//注册提交按钮

	private EditText paymentPassword1Edit = null;// 支付密码1
	private EditText paymentPassword2Edit = null;// 支付密码2
	private Button paymentSubmitButton = null;// 支付密码提交按钮

	private LinearLayout registerPasswordLayout = null;// 注册密码布局
	private LinearLayout paymentPasswordLayout = null;// 支付密码布局

	/**
	 * Overwritten in initContent by the "mobileNumber" extra, which is null when the extra is
	 * absent.
	 */
	private String mobileNumber = "";
	/**
	 * Loaded from AccountApi in initContent. Its login token is needed only by the
	 * payment-password path.
	 */
	private MemberInfo memberInfo = null;
	
	/**
	 * 注册提交，请求服务器数据
	 * @param mobileNumber：电话号码
	 * @param password1：第一次输入的登录密码
	 * @param password2：第二次输入的登录密码
	 * @param name：昵称
	 */
	private void registerAccount(String mobileNumber, String password1, String password2,String name) {
		showProgressDialog(false);
		// Both password entries are sent, not just one, together with the nickname.
		AccountApi.updateLoginPassword(this, mobileNumber, password1, password2, name, new RegisterSuccessCallback(this));
	}
	/**
	 * 支付密码提交，请求服务器数据
	 * @param loginToken：服务器返回的Token
	 * @param mobileNumber：手机号码
	 * @param password1：第一次输入的支付密码
	 * @param password2：第二次输入的支付密码
	 */
	private void setPaymentPassword(String loginToken, String mobileNumber,String password1, String password2) {
		showProgressDialog(false);
		AccountApi.updatePayPassword(this, loginToken, mobileNumber, password1,password2, new SetPasswordCallback(this));
	}
	
	/**
	 * 提交注册按钮的方法
	 */
	private void submitRegisterPassword() {
		// Checks run in order and stop at the first failure: empty nickname, empty first password,
		// first password under 6 characters, empty confirmation, mismatch. For example, "abc12"
		// stops at the length check, while "abc123" passes it. Only the lower bound is enforced
		// here.
		String pwd1 = this.password1Edit.getText().toString().trim();//注册密码1
		String pwd2 = this.password2Edit.getText().toString().trim();//注册密码2
		String name = this.password3Edit.getText().toString().trim();//昵称
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(this, R.string.member_setting_name_edit_hint,Toast.LENGTH_SHORT).show();
		}else if (TextUtils.isEmpty(pwd1)) {
			Toast.makeText(this, R.string.password_edit_hint1,Toast.LENGTH_SHORT).show();
		} else if(pwd1.length()<6 ){
			Toast.makeText(this, getString(R.string.password_must_six_and_ten),Toast.LENGTH_SHORT).show();
		}else if (TextUtils.isEmpty(pwd2)) {
			Toast.makeText(this, R.string.password_edit_hint2,Toast.LENGTH_SHORT).show();
		} else if (!pwd1.equals(pwd2)) {
			Toast.makeText(this, R.string.error_password_different,Toast.LENGTH_SHORT).show();
		} else {
			KeyboardUtils.hideSoftInput(this.password1Edit);// 取消弹出键盘
			KeyboardUtils.hideSoftInput(this.password2Edit);// 取消弹出键盘
			//提交注册
			registerAccount(this.mobileNumber, pwd1, pwd2,name);
		}
	}
	
	/**
	 * 提交支付密码按钮
	 */
	private void submitPaymentPassword() {
		String pwd1 = this.paymentPassword1Edit.getText().toString().trim();// 支付密码1
		String pwd2 = this.paymentPassword2Edit.getText().toString().trim();// 支付密码2
		// The payment password must be non-empty, exactly 6 characters, and equal to its
		// confirmation after trimming.
		if (TextUtils.isEmpty(pwd1)) {
			Toast.makeText(this, R.string.error_password_empty,Toast.LENGTH_SHORT).show();
		}else if(pwd1.length() != 6){
			Toast.makeText(this, "支付密码必须为6位，请重新输入", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(pwd2)) {
			Toast.makeText(this, R.string.password_edit_hint2,Toast.LENGTH_SHORT).show();
		} else if (!pwd1.equals(pwd2)) {
			Toast.makeText(this, R.string.error_password_different,Toast.LENGTH_SHORT).show();
		} else {
			// This path needs memberInfo from initContent to be non-null, because its login token
			// is read when the request is built.
			KeyboardUtils.hideSoftInput(this.paymentPassword1Edit);// 取消弹出键盘
			KeyboardUtils.hideSoftInput(this.paymentPassword2Edit);// 取消弹出键盘
			//提交支付密码请求
			setPaymentPassword(this.memberInfo.getLoginToken(), this.mobileNumber,pwd1, pwd2);
		}
	}

	/**
	 * 关闭页面，保存账号并发送广播
	 */
	final void finishAndSavePhone() {
		// finish only marks the activity for closing, so the preference write and the broadcast
		// below still run in this call.
		finish();//销毁页面
		//将用户账号保存
		SharedPreferences sharedPreferences = getSharedPreferences(
				"sample", 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("phone", this.mobileNumber);
		// commit writes synchronously and its boolean result is not checked.
		editor.commit();
		//发送消息
		Intent localIntent = new Intent("com.broadcast.login.finish");
		sendBroadcast(localIntent);
	}
	
	@Override
	protected void initViews() {
		setContentView(R.layout.activity_register_pass);
	}

	@Override
	protected void initData() {
		super.initData();
		// These lookups depend on the layout set in initViews.
		this.password1Edit = ((EditText) findViewById(R.id.register_password_edit_text1));
		this.password2Edit = ((EditText) findViewById(R.id.register_password_edit_text2));
		this.password3Edit = ((EditText) findViewById(R.id.register_password_edit_text3));
		this.registerButton = ((Button) findViewById(R.id.registered_button));
		this.registerPasswordLayout = ((LinearLayout) findViewById(R.id.setting_regist_password_layout));
		this.paymentPasswordLayout = ((LinearLayout) findViewById(R.id.setting_payment_password_layout));
		this.paymentPassword1Edit = ((EditText) findViewById(R.id.setting_payment_password_edit1));
		this.paymentPassword2Edit = ((EditText) findViewById(R.id.setting_payment_password_edit2));
		this.paymentSubmitButton = ((Button) findViewById(R.id.setting_payment_password_subimt_button));
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		this.registerButton.setOnClickListener(this);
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
		// 获取手机号码
		mobileNumber = getIntent().getStringExtra("mobileNumber");
		this.memberInfo = AccountApi.getMemberInfo(this);// 获取用户信息的接口
		this.tag = getIntent().getStringExtra("tag");
		// With no tag, the XML layout's default visibility stays as it is and the base class title
		// is left unchanged.
		if (TextUtils.isEmpty(this.tag)) {
			return;
		}
		// Register mode only sets the title; it relies on the layout showing the registration form
		// by default.
		if ("register".equals(this.tag)) {
			setTitleText(getString(R.string.register_title));
		} else if("setting".equals(this.tag)){
			setTitleText(getString(R.string.setting_payment_code));
			// Setting mode swaps the forms so only the payment-password fields can be filled in.
			this.registerPasswordLayout.setVisibility(View.GONE);
			this.paymentPasswordLayout.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// Every input field is told to hide the keyboard before finishing, because it is not known
		// which one has focus.
		case R.id.titlebar_left_button:
			KeyboardUtils.hideSoftInput(this.password1Edit);// 取消弹出键盘
			KeyboardUtils.hideSoftInput(this.password2Edit);// 取消弹出键盘
			KeyboardUtils.hideSoftInput(this.password3Edit);// 取消弹出键盘
			KeyboardUtils.hideSoftInput(this.paymentPassword1Edit);// 取消弹出键盘
			KeyboardUtils.hideSoftInput(this.paymentPassword2Edit);// 取消弹出键盘
			finish();
			break;
		case R.id.registered_button:
			submitRegisterPassword();
			break;
		case R.id.setting_payment_password_subimt_button:
			submitPaymentPassword();
			break;
		}
	}
	
}

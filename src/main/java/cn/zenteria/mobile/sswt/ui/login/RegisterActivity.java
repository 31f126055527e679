/*
 * Registration screen where the user enters a phone number and a recommendation code, asks for an
 * SMS verification code, and then submits all three to register. submitForm validates the input
 * and branches on "get" or "register". The register path is refused until a code request has been
 * made, and a 60-second timer created in initContent locks the code button until it is cancelled
 * in onDestroy.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.zenteria.mobile.library.tools.KeyboardUtils;
import cn.zenteria.mobile.library.tools.ValidateUtils;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

public class RegisterActivity extends SswtBaseActivity {
	
	private EditText phoneEdit = null;//电话号码输入框
	private EditText cnEdit = null;//推荐码输入框
	private EditText codeEdit = null;//验证码输入框
	/**
	 * Created in initContent with 60000 ms total and 1000 ms ticks. Started on every valid code
	 * request.
	 */
	private VerifyCodeTimer countDownTimer;//验证码获取倒计时控件
	/**
	 * Package-visible rather than private, so other classes in this package can reach the code
	 * button.
	 */
	Button codeButton = null;//获取验证码按钮
	private Button registerButton = null;//注册按钮

	/***验证码是否已发送***/
	private boolean codeSent = false;
	
	/**
	 * 获取验证码，请求服务器数据
	 * @param mobileNumber：电话号码
	 * @param cn：推荐码
	 */
	private void requestVerificationCode(String mobileNumber, String cn) {
		showProgressDialog(false);
		AccountApi.requestRegisterVerifyCode(this, mobileNumber, cn,
				new RegisterErrorCallback(this));
	}
	
	/**
	 * 提交验证码，请求服务器数据
	 * @param mobileNumber：电话号码
	 * @param cn：推荐码
	 * @param verifyCode：验证码
	 */
	private void registerUser(String mobileNumber, String cn, String verifyCode) {
		showProgressDialog(false);
		// The phone number is passed to the callback along with the activity, so the result
		// handler has the number that was registered.
		AccountApi.register(this, mobileNumber, cn, verifyCode,
				new RegisterMemberCallback(this, mobileNumber));
	}
	
	/**
	 * 提交验证码请求数据的模块
	 * @param type：get表示获取验证码，register表示注册
	 */
	private void submitForm(String type) {
		// Checks run in a fixed order and stop at the first failure with a toast: empty number,
		// length not 11, ValidateUtils format check, then empty recommendation code. For example,
		// a 10-digit number stops at the length check.
		String mobileNumber = this.phoneEdit.getText().toString().trim();//电话号码
		String cn = this.cnEdit.getText().toString().trim();//推荐码
		if (TextUtils.isEmpty(mobileNumber)) {
			Toast.makeText(this, R.string.login_edit_hint_phone,Toast.LENGTH_SHORT).show();
		} else if(mobileNumber.length() != 11){
			Toast.makeText(this, getString(R.string.please_phone_number_hint), Toast.LENGTH_SHORT).show();
		}else if (!ValidateUtils.isMobileNumber(mobileNumber)) {
			Toast.makeText(this, R.string.error_phone_number,Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(cn)) {
			Toast.makeText(this, R.string.register_edit_hint_cn,
					Toast.LENGTH_SHORT).show();
		} else {
			// The countdown starts and codeSent becomes true before the request is sent, so the
			// register button is unlocked as soon as a valid request goes out, whatever the server
			// answers.
			if ("get".equals(type)) {//获取验证码
				//开始倒计时
				countDownTimer.start();
				codeSent = true;
				//收起软键盘
				KeyboardUtils.hideSoftInput(this.phoneEdit);
				KeyboardUtils.hideSoftInput(this.cnEdit);
				//获取验证码
				requestVerificationCode(mobileNumber, cn);
				
			} else {//注册
				// The recommendation code is read again here and checked for emptiness a second
				// time. The verification code itself is passed on as entered, even when it is
				// empty.
				String cnCode = this.cnEdit.getText().toString().trim();
				String code = this.codeEdit.getText().toString().trim();
				if (TextUtils.isEmpty(cnCode)) {
					Toast.makeText(this, R.string.register_edit_hint_cn,Toast.LENGTH_SHORT).show();
				}else{
					KeyboardUtils.hideSoftInput(this.cnEdit);
					KeyboardUtils.hideSoftInput(this.codeEdit);
					//提交验证码
					registerUser(mobileNumber, cnCode, code);
				}
			}
		}
	}
	
	@Override
	protected void initViews() {
		setContentView(R.layout.activity_register);
	}
	
	@Override
	protected void initData() {
		super.initData();
		// These lookups depend on the layout that initViews has already set.
		this.phoneEdit = ((EditText) findViewById(R.id.register_call_no_edit_text));
		this.cnEdit = ((EditText) findViewById(R.id.register_edit_cn_edit));
		this.codeEdit = ((EditText) findViewById(R.id.verification_code_edit));
		this.codeButton = ((Button) findViewById(R.id.verification_code_button));
		this.registerButton = ((Button) findViewById(R.id.registered_button));
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		this.registerButton.setOnClickListener(this);
		this.codeButton.setOnClickListener(this);
		this.leftButton.setOnClickListener(this);
	}
	
	

	@Override
	protected void initContent() {
		super.initContent();
		setTitleText(getString(R.string.register_title));
		this.leftLogoButton.setVisibility(View.GONE);
		this.leftButton.setVisibility(View.VISIBLE);
		this.rightButton.setVisibility(View.GONE);
		// 60000 ms with a 1000 ms interval gives one tick per second for a minute.
		countDownTimer = new VerifyCodeTimer(this, 60000, 1000);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.titlebar_left_button:
			KeyboardUtils.hideSoftInput(this.phoneEdit);// 取消键盘的弹起
			KeyboardUtils.hideSoftInput(this.cnEdit);// 取消键盘的弹起
			KeyboardUtils.hideSoftInput(this.codeEdit);
			finish();
			break;
		case R.id.verification_code_button:
			submitForm("get");
			break;
		case R.id.registered_button:
			// Registration needs a successful pass through the "get" branch first, and codeSent is
			// never reset within this activity.
			if (this.codeSent)
				submitForm("register");
			else
				Toast.makeText(this, getString(R.string.please_get_verification_code), Toast.LENGTH_SHORT).show();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer stops further ticks from touching codeButton after the activity is
		// gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

}

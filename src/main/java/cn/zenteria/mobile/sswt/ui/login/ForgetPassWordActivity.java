/*
 * Collects a phone number, requests a verification code and then submits that code; the "tag"
 * extra sets the title and decides which request sends the code. "login" asks for a login code,
 * while "setting" and "forget" request a payment code using the stored member's login token.
 * Submitting is refused until a code has been requested in this activity instance, and each code
 * request starts a 60-second countdown. A broadcast receiver, registered in onResume and removed
 * in onDestroy, finishes the screen on "com.broadcast.login".
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.zenteria.mobile.library.tools.KeyboardUtils;
import cn.zenteria.mobile.library.tools.ValidateUtils;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

public class ForgetPassWordActivity extends SswtBaseActivity {	
	private EditText phoneEdit = null;
	private EditText codeEdit = null;
	Button codeButton = null;
	private Button submitButton = null;
	private MemberInfo memberInfo = null;
	String tag;
	ForgetPassWordActivity$myBroadCast receiver;
	IntentFilter filter;
	private ForgetCodeCountDownTimer countDownTimer;
	/**
	 * Set to true only after a code request passes phone validation and never set back to false,
	 * so one request allows submitting for the rest of the activity's life.
	 */
	private boolean codeSent=false;	//是否获取验证码 默认false
	@Override
	protected void initViews() {
		setContentView(R.layout.activity_forget_password);
	}

	@Override
	protected void initData() {
		super.initData();
		phoneEdit = (EditText) findViewById(R.id.find_password_call_no_edit_text);
		codeEdit = (EditText) findViewById(R.id.find_password_verification_code_edit);
		codeButton = (Button) findViewById(R.id.find_password_verification_code_button);
		submitButton = (Button) findViewById(R.id.find_password_button);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		codeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		rightButton1.setOnClickListener(this);
		leftButton.setOnClickListener(this);
	}

	@Override
	protected void initContent() {
		super.initContent();
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		tag = getIntent().getStringExtra("tag");
		// Read once here; the payment-code paths in submitAction later take its login token.
		memberInfo = AccountApi.getMemberInfo(this);
		// With a missing or unrecognised tag the default title stays, and submitAction starts the
		// timer but sends no code request.
		if (!TextUtils.isEmpty(tag)) {
			if ("login".equals(tag)) {
				setTitleText(getString(R.string.forget_password));
			} else if ("setting".equals(tag)) {
				setTitleText(getString(R.string.setting_payment_code));
			}
			
			if ("forget".equals(tag)) {
				setTitleText(getString(R.string.forget_payment_code));
			}
		}
		/** 注册接收销毁自己 **/
		receiver = new ForgetPassWordActivity$myBroadCast(this);
		filter = new IntentFilter();
		
		/**获取验证码时计时器**/
		countDownTimer = new ForgetCodeCountDownTimer(this,
				60 * 1000L, 1000L);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		Intent intent = new Intent();
		switch (view.getId()) {

		case R.id.titlebar_left_button: {
			KeyboardUtils.hideSoftInput(phoneEdit);
			KeyboardUtils.hideSoftInput(codeEdit);
			finish();
			break;
		}

		case R.id.find_password_button: {// 下一步操作
			if (codeSent) {		
				submitAction("others");
			}else{
				Toast.makeText(ForgetPassWordActivity.this, getString(R.string.please_get_verification_code), Toast.LENGTH_SHORT).show();
			}
			break;
		}

		case R.id.find_password_verification_code_button://获取验证码
			submitAction("get");
			break;
		}
	}

	/**
	 * The parameter tag ("get" or "others") picks the action and hides the field, which is read as
	 * this.tag. Phone checks run in order: empty, length not 11, then
	 * ValidateUtils.isMobileNumber, and the first failure shows a toast and returns; a 10-digit
	 * number stops at the length check.
	 */
	private void submitAction(String tag) {
		String phoneStr = phoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phoneStr)) {
			Toast.makeText(this, R.string.login_edit_hint_phone,
					Toast.LENGTH_SHORT).show();
			return;
		} else if (phoneStr.length() != 11) {
			Toast.makeText(
					this,
					getString(R.string.please_phone_number_hint),
					Toast.LENGTH_SHORT).show();
			return;
		} else if (!ValidateUtils.isMobileNumber(phoneStr)) {
			Toast.makeText(this,
					R.string.error_phone_number, Toast.LENGTH_SHORT)
					.show();
			return;
		}else if("get".equals(tag)) {
			// The timer and flag are set before the outcome of the request is known.
			countDownTimer.start();
			codeSent=true;
			KeyboardUtils.hideSoftInput(phoneEdit);
			if (!TextUtils.isEmpty(this.tag)) {
				if("login".equals(this.tag)){
					sendVerificationCode(phoneStr);
				}else if("setting".equals(this.tag)){
					resetPassword(memberInfo.getLoginToken(), phoneStr);
				}
				
				if("forget".equals(this.tag)){
					resetPassword(memberInfo.getLoginToken(), phoneStr);
				}
			}
		} else{
			String code = codeEdit.getText().toString().trim();
			if (TextUtils.isEmpty(code)) {
				Toast.makeText(this, R.string.register_edit_hint_verification_code,
						Toast.LENGTH_SHORT).show();
				return;
			}else {
				KeyboardUtils.hideSoftInput(codeEdit);
				KeyboardUtils.hideSoftInput(phoneEdit);
				// The original password is passed as an empty string, and
				// ForgetPassWordNextCallback is also given the phone.
				resetPasswordWithCode(phoneStr, "", code);
			}
		} 
	}

	
	/**
	 * 重置密码
	 * @param memberToken
	 * @param phone
	 */
	private void resetPassword(String memberToken,String phone){
		showProgressDialog(false);
		AccountApi.requestPayVerifyCode(this, memberToken, phone,
				new ForgetPassWordFailCallback(this));
	}
	
	/**
	 * 重置密码--发送验证码
	 * @param phone
	 * @param oriPassword
	 * @param verifyCode
	 */
	private void resetPasswordWithCode(String phone,String oriPassword,String verifyCode){
		showProgressDialog(false);
		AccountApi.confirmVerifyCode(this, phone, oriPassword, verifyCode, new ForgetPassWordNextCallback(this,phone));
	}
	
	/**
	 * 发送登录验证码
	 * 
	 * @param phone
	 */
	private void sendVerificationCode(String phone) {
		showProgressDialog(false);
		AccountApi.requestLoginVerifyCode(this, phone,
				new ForgetPassWordErrorCallback(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		countDownTimer.cancel();
		// Pairs with the registration in onResume.
		unregisterReceiver(receiver);//解绑注册广播receiver
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The filter and receiver are created in initContent, so this depends on initContent
		// having run before onResume.
		filter.addAction("com.broadcast.login");
		registerReceiver(receiver, filter);//注册广播receiver
	}
}

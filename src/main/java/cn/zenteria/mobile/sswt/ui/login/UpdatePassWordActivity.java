/*
 * Screen for changing the payment password of the member who is currently logged in. The user
 * enters the old password, a new one, and a confirmation, each expected to be 6 characters. After
 * validation they are sent with the login token as name-value pairs through the library
 * HttpClient, and the reply is passed to UpdatePassWordCallback together with a response type from
 * EntityStringTypeToken. The member info is loaded once in initContent, before any submit can
 * happen.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.tools.KeyboardUtils;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UpdatePassWordActivity extends SswtBaseActivity {
	/**
	 * Loaded in initContent. submitUpdate reads its login token, so it must be non-null by then.
	 */
	private MemberInfo memberInfo = null;
	private EditText password1Edit = null;//旧密码
	private EditText password2Edit = null;//新密码
	private EditText password3Edit = null;//确认密码
	private Button submitButton = null;//提交按钮
	private boolean submitted = false;
	
	/**
	 * 修改支付密码，请求服务数据
	 * @param loginToken：token
	 * @param password1：旧支付密码
	 * @param password2：新支付密码
	 * @param password3：确认支付密码
	 */
	private void updatePaymentPassword(String loginToken, String password1,
			String password2, String password3) {
		showProgressDialog(false);
		// The server receives the keys loginToken, oldPayPassword, newPayPassword and
		// newConfirmPassword, with the confirmation sent as its own field.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("loginToken", loginToken));
		params.add(new BasicNameValuePair("oldPayPassword", password1));
		params.add(new BasicNameValuePair("newPayPassword", password2));
		params.add(new BasicNameValuePair("newConfirmPassword", password3));
		// The type comes from EntityStringTypeToken built on this activity and goes to the request
		// along with the parameters.
		Type type = new EntityStringTypeToken(this).getType();
		// The client is a shared instance obtained with this activity as context, and the
		// request's outcome reaches UpdatePassWordCallback.
		HttpClient.getInstance(this).request(this, "https://server.example/mserver/sswt_modifyPayPassword.bdo", params, type,
				new UpdatePassWordCallback(this));
	}

	/**
	 * 提交密码的方法
	 */
	private void submitUpdate() {
		// Checks run in order and stop at the first failure: empty old password, old length not 6,
		// empty new password, new length not 6, empty confirmation, mismatch. For example, old
		// "12345" is rejected with the old-password hint. New "123456" with confirmation "123465"
		// reaches the mismatch toast.
		String old = this.password1Edit.getText().toString().trim();
		String new1 = this.password2Edit.getText().toString().trim();
		String new2 = this.password3Edit.getText().toString().trim();
		if (TextUtils.isEmpty(old)) {
			Toast.makeText(this, R.string.payment_password_edit_hint,Toast.LENGTH_SHORT).show();
		}else if(old.length()!=6){
			Toast.makeText(this, getString(R.string.payment_password_edit_hint),Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(new1)) {
			Toast.makeText(this, R.string.payment_password_edit_hint1,Toast.LENGTH_SHORT).show();
		}else if(new1.length()!=6){
			Toast.makeText(this, getString(R.string.payment_password_edit_hint1),Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(new2)) {
			Toast.makeText(this, R.string.payment_password_edit_hint2,Toast.LENGTH_SHORT).show();
		} else if (!new1.equals(new2)) {
			Toast.makeText(this, getString(R.string.error_password_different),Toast.LENGTH_SHORT).show();
		} else {
			KeyboardUtils.hideSoftInput(this.password1Edit);// 取消弹出键盘
			KeyboardUtils.hideSoftInput(this.password2Edit);// 取消弹出键盘
			KeyboardUtils.hideSoftInput(this.password3Edit);// 取消弹出键盘
			// The old password, the new password and the confirmation are passed in that order,
			// matching the parameter keys in updatePaymentPassword.
			updatePaymentPassword(this.memberInfo.getLoginToken(), old, new1,new2);
		}
	}
	
	@Override
	protected void initViews() {
		setContentView(R.layout.activity_update_password);
	}

	@Override
	protected void initData() {
		super.initData();
		this.password1Edit = ((EditText) findViewById(R.id.update_password_edit1));
		this.password2Edit = ((EditText) findViewById(R.id.update_password_edit2));
		this.password3Edit = ((EditText) findViewById(R.id.update_password_edit3));
		this.submitButton = ((Button) findViewById(R.id.update_password_subimt_button));
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		this.submitButton.setOnClickListener(this);
		this.rightButton1.setOnClickListener(this);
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
		rightButton.setVisibility(View.GONE);
		// Read before the title is set. Later submits depend on this value.
		this.memberInfo = AccountApi.getMemberInfo(this);
		setTitleText(getString(R.string.update_payment_code));
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.titlebar_left_button:
			KeyboardUtils.hideSoftInput(this.password1Edit);// 取消弹出键盘
			KeyboardUtils.hideSoftInput(this.password2Edit);// 取消弹出键盘
			KeyboardUtils.hideSoftInput(this.password3Edit);// 取消弹出键盘
			finish();
			break;
		case R.id.update_password_subimt_button:
			submitUpdate();
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}

/*
 * Edits one contact field of the member profile, chosen by the "tag" extra: "address" or "email".
 * initContent pre-fills the input from the "content" extra or shows a hint, and for email it
 * switches to an email keyboard and a 50-character limit. Save trims the input and rejects empty
 * text with a toast. Otherwise it posts an update that carries only that field, with the other
 * fields sent as empty strings, and ContactUpdateCallback receives the submitted address and
 * email. Any other tag leaves the title unset and makes save do nothing.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.tools.KeyboardUtils;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 编辑地址/邮箱设置Activity
 */
public class InformationEditActivtiy extends SswtBaseActivity {
	/** 标识符 */
	private String tag = "";
	/** 显示内容 */
	private String content = "";
	/** 用户登陆标识 */
	private String loginToken = "";
	/* ========== 组件变量 ========== */
	/** 输入框 */
	private EditText inputEdit;

	/**
	 * 传值保存
	 */
	private void submitMemberInfo(String loginToken, String _birthday, String _sex, String _address, String _email) {
		// The progress dialog is shown before the request; the response is parsed into the type
		// from InformationEditMemberTypeToken.
		showProgressDialog(false);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("loginToken", loginToken));
		params.add(new BasicNameValuePair("birthday", _birthday));
		params.add(new BasicNameValuePair("sex", _sex));
		params.add(new BasicNameValuePair("address", _address));
		params.add(new BasicNameValuePair("email", _email));
		Type _type = new InformationEditMemberTypeToken(this).getType();
		HttpClient.getInstance(this).request(this, "http://mall.example/mserver/sswt_updateMemberInfo.bdo", params, _type, new ContactUpdateCallback(this, _address, _email));
	}

	/**
	 * 初始化界面
	 */
	@Override
	protected void initViews() {
		setContentView(R.layout.activity_information_edit);
	}

	/**
	 * 初始化界面组件
	 */
	@Override
	protected void initData() {
		super.initData();
		// This single input serves both the address and the email case, despite its id.
		inputEdit = (EditText) findViewById(R.id.edit_member_address);
	}

	/**
	 * 注册点击事件监听
	 */
	@Override
	protected void initListeners() {
		super.initListeners();
		rightButton1.setOnClickListener(this);
		leftButton.setOnClickListener(this);

	}

	/**
	 * 填充数据
	 */
	@Override
	protected void initContent() {
		super.initContent();
		//获取登陆标识
		loginToken = getIntent().getStringExtra("loginToken");
		//获取标识符（邮箱 或者地址）
		tag = getIntent().getStringExtra("tag");
		//获取当前传递的邮箱和地址
		content = getIntent().getStringExtra("content");
		
		// An empty or missing tag skips all setup, leaving the input blank with no hint and no
		// title.
		if (!TextUtils.isEmpty(tag)) {
			if ("address".equals(tag)) {
				//如果邮箱或地址存在则显示，不存在显示提示信息
				if (!TextUtils.isEmpty(content)) {
					inputEdit.setText(content);
				} else {
					inputEdit.setHint(R.string.member_infromation_input_address_edit);
				}
				setTitleText(getString(R.string.member_infromation_setting_address_edit));
				
				//如果是邮件，则限制输入类型和长度
			} else if ("email".equals(tag)) {
				if (!TextUtils.isEmpty(content)) {
					inputEdit.setText(content);
				} else {
					inputEdit.setHint(R.string.member_infromation_input_email_edit);
				}
				// Email mode switches to an email keyboard and caps input at 50 characters.
				inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				inputEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
				setTitleText(getString(R.string.member_infromation_setting_email_edit));
			}
		}
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		// The second right button acts as the save button; its clicks reach the
		// titlebar_right_button1 case in onClick.
		rightButton1.setBackgroundResource(R.drawable.save_button_selector);
		rightButton1.setVisibility(View.VISIBLE);

	}

	/**
	 * 更改 地址或邮箱
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_left_button:
			// Hides the keyboard before finishing so it does not stay open over the previous
			// screen.
			KeyboardUtils.hideKeyboard(inputEdit);
			finish();
			break;
		case R.id.titlebar_right_button1:
			//加载显示的内容
			String content = "";
			//如果标识符为address,则获取输入框地址（如果地址为空，则给出提示）
			if ("address".equals(tag)) {
				// The trimmed input is checked, so text made only of spaces counts as empty and
				// gets the hint toast.
				content = inputEdit.getText().toString().trim();
				if (TextUtils.isEmpty(content)) {
					Toast.makeText(this, R.string.member_infromation_input_address_edit, Toast.LENGTH_SHORT).show();
				} else {
					KeyboardUtils.hideKeyboard(inputEdit);
					// Only the address slot is filled; birthday, sex and email go out empty.
					submitMemberInfo(loginToken, "", "", content, "");
				}
				//否则获取邮箱
			} else if ("email".equals(tag)) {
				content = inputEdit.getText().toString().trim();
				if (TextUtils.isEmpty(content)) {
					Toast.makeText(this, R.string.member_infromation_input_email_edit, Toast.LENGTH_SHORT).show();
				} else {
					KeyboardUtils.hideKeyboard(inputEdit);
					// Only the email slot is filled; birthday, sex and address go out empty.
					submitMemberInfo(loginToken, "", "", "", content);
				}
			}
			break;
		}

	}

}

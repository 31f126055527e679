/*
 * Shows the signed-in member's profile from stored member info and lets the user change parts of
 * it. The nickname and mobile rows only open a hint dialog. The birthday row opens a date picker,
 * and the sex row toggles an inline chooser whose pick is posted at once through submitMemberInfo.
 * The address and email rows start InformationEditActivtiy with request codes 10 and 11, and
 * onActivityResult writes the returned values back into the views. The login token read from the
 * launching intent goes into every update request and child screen, and the year, month and day
 * fields carry the picker's start date from onClick to onCreateDialog.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class InformationActivtiy extends SswtBaseActivity {

	/**
	 * Read from the "loginToken" intent extra in initContent and put into every outgoing intent
	 * and update request; it stays null if the extra is absent.
	 */
	String loginToken = null;
	
	/**
	 * Start date for the birthday picker, filled in onClick before showDialog(1). The month is
	 * 1-based when parsed from the birthday text and 0-based when taken from the calendar, and
	 * onCreateDialog evens this out.
	 */
	private int year;
	private int month;
	private int day;
	/**
	 * Holds the picker built most recently by onCreateDialog.
	 */
	private DatePickerDialog datePicker;

	/* ========== 组件变量 ========== */

	private TextView totalScoreView = null;

	private TextView memberLevelView = null;

	private TextView cardNoView = null;
	/**会员姓名*/
	private TextView nameView = null;

	TextView birthdayView = null;

	TextView sexView = null;
	/**会员地址*/
	private TextView addressView = null;
	/**会员邮箱*/
	private TextView emailView = null;
	/**会员电话*/
	private TextView phoneView = null;
	/**个人头像*/
	private ImageView headImage = null;
	
	/**
	 * Inline sex chooser opened and closed by the sex row, and hidden again after a pick or a
	 * cancel.
	 */
	private RelativeLayout sexLayout = null;
	/**
	 * Only the chosen button carries the checked background; the other button's background is
	 * cleared.
	 */
	private ImageButton maleButton = null;
	private ImageButton femaleButton = null;

	/**
	 * 显示会员信息
	 * @param _memberInfo
	 */
	private void showMemberInfo(final MemberInfo _memberInfo) {
		// A null info leaves every view untouched, and each field below is null-checked on its
		// own, so a missing value keeps whatever text the view already had.
		if (_memberInfo != null) {
			if (_memberInfo.getNickname() != null) {
				nameView.setText(_memberInfo.getNickname());
			}
			if (_memberInfo.getBirthday() != null) {
				birthdayView.setText(_memberInfo.getBirthday());
			}
			if (!TextUtils.isEmpty(_memberInfo.getSex())) {
				// Only the exact value "FEMALE" selects female; any other non-empty value, such as
				// "MALE" or an unknown code, shows male.
				if ("FEMALE".equals(_memberInfo.getSex())) {
					sexView.setText("女");
					maleButton.setBackgroundDrawable(null);
					femaleButton.setBackgroundResource(R.drawable.checked_bg1);
				} else {
					femaleButton.setBackgroundDrawable(null);
					maleButton.setBackgroundResource(R.drawable.checked_bg1);
					sexView.setText("男");
				}
			}
			if (_memberInfo.getAddress() != null) {
				addressView.setText(_memberInfo.getAddress());
			}
			if (_memberInfo.getMobileNumber() != null) {
				phoneView.setText(_memberInfo.getMobileNumber());
			}
			if (_memberInfo.getEmail() != null) {
				emailView.setText(_memberInfo.getEmail());
			}
			if (_memberInfo.getSumScore() != null) {
				totalScoreView.setText(_memberInfo.getSumScore());
			}
			if (_memberInfo.getCardName() != null) {
				memberLevelView.setText(_memberInfo.getCardName());
			}
			if (_memberInfo.getCurrentCardNo() != null) {
				cardNoView.setText(_memberInfo.getCurrentCardNo());
			}
		}
	}
	
	String pendingToken;
	Calendar calendar;
	/**
	 * Server-side sex code from the last submit. It starts empty and keeps its previous value when
	 * a call passes an empty _sex.
	 */
	String sex = "";
	/**
	 * Posts a member update with the given fields; callers fill only the field they change and
	 * pass empty strings for the rest. The response is parsed into the type from
	 * MemberInfoTypeToken and handed to MemberUpdateCallback together with updateTag and the
	 * display-form sex.
	 */
	final void submitMemberInfo(String updateTag, String loginToken, String _birthday, String _sex, String _address, String _email) {
		showProgressDialog(false);
		// Maps the display label to the server code: "男" becomes "MALE", and any other non-empty
		// label becomes "FEMALE".
		if (!TextUtils.isEmpty(_sex)) {
			if ("男".equals(_sex)) {
				sex = "MALE";
			} else {
				sex = "FEMALE";
			}
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("loginToken", loginToken));
		params.add(new BasicNameValuePair("birthday", _birthday));
		params.add(new BasicNameValuePair("sex", sex));
		params.add(new BasicNameValuePair("address", _address));
		params.add(new BasicNameValuePair("email", _email));
		Type _type = new MemberInfoTypeToken(this).getType();
		HttpClient.getInstance(this).request(this, "http://mall.example/mserver/sswt_updateMemberInfo.bdo", params, _type, new MemberUpdateCallback(this, updateTag, _sex));
	}
	
	/**
	 * Refresh Member Information
	 */
	private void refreshMemberInfo(String loginToken) {
		// Fills the views from the member info AccountApi returns for this activity.
		MemberInfo mLocalMemberInfo = getLocalMemberInfo();
		showMemberInfo(mLocalMemberInfo);
	}

	/**
	 * get account info
	 */
	private MemberInfo getLocalMemberInfo() {
		return AccountApi.getMemberInfo(this);
	}
	
	/**
	 * 打开编辑提示提示框
	 */
	private void showEditHintDialog() {
		// show() comes first so that the dialog's window exists before its content is replaced
		// with the hint layout; the hint button then closes it through DialogDismissListener.
		AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
		mAlertDialog.show();
		Window _window = mAlertDialog.getWindow();
		_window.setContentView(R.layout.member_information_edit_hint_dialog);
		
		Button button = (Button) _window.findViewById(R.id.member_hint_button);
		button.setOnClickListener(new DialogDismissListener(InformationActivtiy.this, mAlertDialog));
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.fragment_information);
	}

	@Override
	protected void initData() {
		// Binds every view field that showMemberInfo and onClick use; those fields are null until
		// this runs.
		super.initData();
		/* ========== 定位组件 ========== */
		headImage = (ImageView) findViewById(R.id.member_information_heads_im);
		totalScoreView = (TextView) findViewById(R.id.member_information_total_score_tv);
		memberLevelView = (TextView) findViewById(R.id.member_information_member_level_tv);
		cardNoView = (TextView) findViewById(R.id.member_information_cardno_tv);
		nameView = (TextView) findViewById(R.id.member_information_name_tv);
		phoneView = (TextView) findViewById(R.id.member_information_phone_tv);
		birthdayView = (TextView) findViewById(R.id.member_information_birthday_tv);
		sexView = (TextView) findViewById(R.id.member_information_sex_tv);
		addressView = (TextView) findViewById(R.id.member_information_address_tv);
		emailView = (TextView) findViewById(R.id.member_information_email_tv);
		sexLayout = (RelativeLayout) findViewById(R.id.layout_setting_sex);
		maleButton = (ImageButton) findViewById(R.id.imagebutton_male);
		femaleButton = (ImageButton) findViewById(R.id.imagebutton_famale);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		// Items 1 to 6 are the profile rows in the order onClick handles them: two hint-only rows,
		// then birthday, sex, address and email.
		findViewById(R.id.member_information_item1).setOnClickListener(this);
		findViewById(R.id.member_information_item2).setOnClickListener(this);
		findViewById(R.id.member_information_item3).setOnClickListener(this);
		findViewById(R.id.member_information_item4).setOnClickListener(this);
		findViewById(R.id.member_information_item5).setOnClickListener(this);
		findViewById(R.id.member_information_item6).setOnClickListener(this);
		findViewById(R.id.layout_setting_sex_male).setOnClickListener(this);
		findViewById(R.id.layout_setting_sex_famale).setOnClickListener(this);
		findViewById(R.id.member_setting_sex_cancel_button).setOnClickListener(this);
		leftButton.setOnClickListener(this);
	}

	// ---------------------------- 日期选择器监听事件 ---------------------------
	DatePickerDialog.OnDateSetListener dateSetListener = new BirthdayPickerListener(this);

	@Override
	protected void initContent() {
		super.initContent();
		loginToken = getIntent().getStringExtra("loginToken");
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		setTitleText(getString(R.string.member_archives));
		// Views are filled before the calendar is created; the calendar is read only later, when
		// the birthday row is tapped while the birthday is empty.
		refreshMemberInfo(loginToken);
		// 日历
		calendar = Calendar.getInstance();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request codes match the ones used to start InformationEditActivtiy, 10 for address
		// and 11 for email. An empty returned value leaves the shown text as it was.
		switch (requestCode) {
		case 10:
			// 地址设置
			if (RESULT_OK == resultCode) {
				String address = data.getStringExtra("address");
				if (!TextUtils.isEmpty(address)) {
					addressView.setText(address);
				}
			}
			break;
		case 11:
			// 邮箱设置
			if (RESULT_OK == resultCode) {
				String email = data.getStringExtra("email");
				if (!TextUtils.isEmpty(email)) {
					emailView.setText(email);
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Built on every click, though only the address and email branches start it; it always
		// carries the login token.
		Intent intent = new Intent();
		intent.putExtra("loginToken", loginToken);
		switch (v.getId()) {
		case R.id.titlebar_left_button: {
			finish();
		}
			break;

		case R.id.member_information_item1: {
			showEditHintDialog();
		}
			break;
		case R.id.member_information_item2: {
			showEditHintDialog();
		}
			break;
		case R.id.member_information_item3: {
			// 日期选择控件
			String birthda = birthdayView.getText().toString().trim();
			// Birthday text is expected as three integers joined by "-". For example, "1990-05-20"
			// gives year 1990, month 5 and day 20; a part that is not an integer makes
			// Integer.valueOf throw.
			if (!TextUtils.isEmpty(birthda)) {
				String birs[] = birthda.split("-");
				year = Integer.valueOf(birs[0]);
				month = Integer.valueOf(birs[1]);
				day = Integer.valueOf(birs[2]);
			} else {
				// With no birthday, today's date is used. Calendar.MONTH is already 0-based, so
				// onCreateDialog leaves it unchanged.
				year = calendar.get(Calendar.YEAR);
				month = calendar.get(Calendar.MONTH);
				day = calendar.get(Calendar.DAY_OF_MONTH);
			}
			// Id 1 is the birthday picker built in onCreateDialog.
			showDialog(1);
		}
			break;
		case R.id.member_information_item4: {
			//正常状态下下拉列表是隐藏的： android:visibility="gone"
			if(sexLayout.getVisibility()==View.GONE){
				// Each tap on the sex row flips the chooser between shown and hidden.
				sexLayout.setVisibility(View.VISIBLE);
			}else{
				sexLayout.setVisibility(View.GONE);
			}
		}
			break;
		case R.id.member_information_item5: {
			// 启动地址设置界面
			intent.setClass(this, InformationEditActivtiy.class);
			intent.putExtra("tag", "address");
			String address = addressView.getText().toString().trim();
			if (!TextUtils.isEmpty(address)) {
				intent.putExtra("content", address);
			} else {
				intent.putExtra("content", "");
			}
			// Request code 10 routes the returned address to onActivityResult; the current text,
			// trimmed, or an empty string is passed in as "content".
			startActivityForResult(intent, 10);
		}
			break;
		case R.id.member_information_item6: {
			// 启动邮箱设置界面
			intent.setClass(this, InformationEditActivtiy.class);
			intent.putExtra("tag", "email");
			String email = emailView.getText().toString().trim();
			if (!TextUtils.isEmpty(email)) {
				intent.putExtra("content", email);
			} else {
				intent.putExtra("content", "");
			}
			// Request code 11 routes the returned email to onActivityResult.
			startActivityForResult(intent, 11);
		}
			break;
		// The highlight changes before the request is sent. Only the sex field is filled, and
		// birthday, address and email go out as empty strings.
		case R.id.layout_setting_sex_male: {
			sexLayout.setVisibility(View.GONE);
			femaleButton.setBackgroundDrawable(null);
			maleButton.setBackgroundResource(R.drawable.checked_bg1);
			submitMemberInfo("sex", loginToken, "", "男", "", "");
		}
			break;
		case R.id.layout_setting_sex_famale:{
			sexLayout.setVisibility(View.GONE);
			maleButton.setBackgroundDrawable(null);
			femaleButton.setBackgroundResource(R.drawable.checked_bg1);
			submitMemberInfo("sex", loginToken, "", "女", "", "");
		}
			break;
			
		case R.id.member_setting_sex_cancel_button: {
			sexLayout.setVisibility(View.GONE);
		}
			break;

		default:
			break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		DatePickerDialog dialog = null;
		switch (id) {
		case 1: {
			String birthda = birthdayView.getText().toString().trim();
			// Subtracts 1 only when onClick parsed the month from the birthday text. For example,
			// a stored month of 5 becomes 4, which is May in the picker's 0-based months.
			if (!TextUtils.isEmpty(birthda)) {
				// 生日中的月份从1开始，日期选择器从0开始
				month -= 1;
			}
			// Dates picked here reach dateSetListener, a BirthdayPickerListener bound to this
			// activity.
			datePicker = new ActivityDatePickerDialog(this, InformationActivtiy.this, dateSetListener, year, month, day);
			datePicker.setCanceledOnTouchOutside(false);
			dialog = datePicker;
		}
			break;

		// Id 2 and any unknown id return null.
		case 2:
			break;

		default:
			break;
		}
		return dialog;
	}

}

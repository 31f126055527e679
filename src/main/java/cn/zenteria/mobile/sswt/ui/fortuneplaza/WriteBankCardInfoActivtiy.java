package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

/**
 * Screen where the user enters a phone number while binding a bank card. The Next button checks
 * that number and opens the check-code screen.
 */
public class WriteBankCardInfoActivtiy extends SswtBaseActivity {
	EditText phoneEdit = null;
	private Button nextButton = null;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_fortune_plaza_write_card_info);

	}

	@Override
	protected void initData() {
		super.initData();
		// The views are looked up here, after initViews has set the layout, so that initListeners
		// can attach listeners to them.
		phoneEdit = (EditText) findViewById(R.id.bound_bank_card_input_phone_ed);
		nextButton = (Button) findViewById(R.id.bound_bank_card_next_btn);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		nextButton.setOnClickListener(this);
		// The watcher reads phoneEdit through this activity, so phoneEdit must already be set when
		// this line runs.
		phoneEdit.addTextChangedListener(new PhoneNumberTextWatcher(this));
	}

	@Override
	protected void initContent() {
		super.initContent();
		setTitleText(getString(R.string.write_bank_card_information_str));
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		Intent intent = getIntent();
		String boundBankCard = intent.getStringExtra("boundBankCard");
	}
	

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.bound_bank_card_next_btn:
			String phone = this.phoneEdit.getText().toString();
			// Empty input shows one message and stops, and input under 11 characters shows
			// another. Input of 11 or more characters gets past both checks to the check code.
			if (TextUtils.isEmpty(phone)) {
				Toast.makeText(this, getString(R.string.edit_hint_yours_bank_card), Toast.LENGTH_SHORT).show();
				return;
			}else if(phone.length() < 11){
				Toast.makeText(this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(this, WriteCheckCodeActivtiy.class);
			intent.putExtra("boundBankCard", getIntent().getStringExtra("boundBankCard"));
			intent.putExtra("loginToken", getIntent().getStringExtra("loginToken"));
			startActivity(intent);
			break;

		default:
			break;
		}
	}
}

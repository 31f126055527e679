/*
 * Shows the chosen bank's name from the boundBankCard extra and a card number field watched by
 * BoundBankCardTextWatcher. Next opens WriteBankCardInfoActivtiy only while inputComplete is true,
 * passing on boundBankCard and loginToken from this screen's intent.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

/**
 * 绑定银行卡: the card number of the chosen bank; once it is long enough, Next goes on to the card
 * holder's information.
 */
public class BoundBankCardActivtiy extends SswtBaseActivity {
	EditText cardNumberEdit;
	Button nextButton;
	/**
	 * Starts false and is only read in this class.
	 */
	boolean inputComplete;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_fortune_plaza_bound_bank_card);
	}

	@Override
	protected void initData() {
		super.initData();
		cardNumberEdit = (EditText) findViewById(R.id.bound_bank_card_number_ed);
		nextButton = (Button) findViewById(R.id.bound_bank_card_next_btn);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		// Uses the fields found in initData, so initData must run before this.
		cardNumberEdit.addTextChangedListener(new BoundBankCardTextWatcher(this));
		nextButton.setOnClickListener(this);
	}

	@Override
	protected void initContent() {
		super.initContent();
		setTitleText(getString(R.string.bound_bank_card_str));
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		((TextView) findViewById(R.id.bound_bank_card_name_tv)).setText(getIntent().getStringExtra("boundBankCard"));
	}

	@Override
	public void onClick(View view) {
		// The base handling runs for every click before the Next check.
		super.onClick(view);
		if (view.getId() == R.id.bound_bank_card_next_btn && inputComplete) {
			Intent intent = new Intent(this, WriteBankCardInfoActivtiy.class);
			// Extras are forwarded unchanged; a missing one arrives as null.
			intent.putExtra("boundBankCard", getIntent().getStringExtra("boundBankCard"));
			intent.putExtra("loginToken", getIntent().getStringExtra("loginToken"));
			startActivity(intent);
		}
	}
}

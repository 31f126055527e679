/*
 * Screen for entering a check code while binding a bank card. initViews sets the layout and
 * initData finds the views in it, so initData must run after initViews. initContent sets the title
 * and header buttons and shows the "boundBankCard" extra in codeText.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

public class WriteCheckCodeActivtiy extends SswtBaseActivity {

	private TextView codeText = null;
	
	private EditText codeEdit = null;
	private EditText inputEdit = null;
	
	private Button getCodeButton = null;
	private boolean countingDown = false;
	private Button nextButton = null;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_fortune_plaza_write_check_code);
	}

	@Override
	protected void initData() {
		super.initData();
		codeText = (TextView) findViewById(R.id.bound_bank_card_name_tv);
		codeEdit = (EditText) findViewById(R.id.bound_bank_card_input_check_code_ed);
		nextButton = (Button) findViewById(R.id.bound_bank_card_next_btn);
		getCodeButton = (Button) findViewById(R.id.bound_bank_card_get_check_code_btn);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		nextButton.setOnClickListener(this);
	}

	@Override
	protected void initContent() {
		super.initContent();
		setTitleText(getString(R.string.write_bank_card_check_code_str));
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		
		Intent intent = getIntent();
		String boundBankCard = intent.getStringExtra("boundBankCard");
		// If the intent has no "boundBankCard" extra, getStringExtra returns null and the text
		// view shows nothing.
		codeText.setText(boundBankCard);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		// The switch has only a default branch, so a click on nextButton, the one registered
		// listener, does nothing beyond super.onClick.
		switch (view.getId()) {
		default:
			break;
		}
	}
}

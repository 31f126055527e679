/*
 * Lets the user tick one bank checkbox and, on confirm, opens BoundBankCardActivtiy with the login
 * token and the chosen bank name. BankCardCheckListener writes boundBankCard and bankSelected into
 * this fragment's package-visible fields, and onClick reads them. The checkbox listener is
 * attached in initListeners, so a confirm click can only pass once the box has been ticked.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import cn.zenteria.mobile.library.fragment.BaseFragment;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.fortuneplaza.BoundBankCardActivtiy;

public class BankCardBoundFragment extends BaseFragment implements View.OnClickListener{
	
	CheckBox bandChinaBankCheck;
	
	/**
	 * Bank name sent as the "boundBankCard" extra. It is empty until the checkbox is ticked and
	 * goes back to empty when the box is unticked.
	 */
	String boundBankCard = "";
	
	private String loginToken;
	
	/**
	 * Gate for the confirm button; only the checkbox listener changes it.
	 */
	boolean bankSelected = false;
	
	@Override
	public void initContentLayout() {
		setContentLayout(R.layout.fragment_fortune_plaza_band_card_bound);

	}

	@Override
	protected void initViews() {
		super.initViews();
		
		bandChinaBankCheck = (CheckBox) getActivity().findViewById(R.id.band_china_bank_check);
		
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		
		getActivity().findViewById(R.id.select_bound_bank_card_sure_button).setOnClickListener(this);
		getActivity().findViewById(R.id.rool_in_button).setOnClickListener(this);
		
		bandChinaBankCheck.setOnCheckedChangeListener(new BankCardCheckListener(BankCardBoundFragment.this));
		
	}

	@Override
	protected void initData() {
		super.initData();
		
		// The token comes from the fragment arguments, so the host must set a "loginToken"
		// argument before this runs.
		loginToken = getArguments().getString("loginToken");
		
	}

	@Override
	public void onClick(View v) {
		
		Intent _intent =new Intent();
		_intent.putExtra("loginToken", loginToken);
		switch (v.getId()) {
		case R.id.select_bound_bank_card_sure_button:
			// With no bank ticked, a toast asks the user to choose one and no activity starts.
			if (bankSelected) {
				_intent.setClass(getActivity(), BoundBankCardActivtiy.class);
				_intent.putExtra("boundBankCard", boundBankCard);
				startActivity(_intent);
			} else {
				
				Toast.makeText(getActivity(), "请先选择需要绑定的银行", Toast.LENGTH_SHORT).show();
				
			}
			break;

		default:
			break;
		}
		
	}
}

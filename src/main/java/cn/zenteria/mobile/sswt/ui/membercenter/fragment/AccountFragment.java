/*
 * Shows a member account menu of seven items and, on a click, starts the matching account or
 * integral screen, passing each one the login token from the fragment's arguments bundle. initData
 * stores the token and onClick reads it, while initListeners binds the item clicks by finding the
 * views through the host activity. Three of the items open the same conversion screen and differ
 * only in a type extra.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import android.content.Intent;
import android.view.View;

import cn.zenteria.mobile.library.fragment.BaseFragment;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.membercenter.ConsumeAccountActivtiy;
import cn.zenteria.mobile.sswt.ui.membercenter.GameAccountActivtiy;
import cn.zenteria.mobile.sswt.ui.membercenter.IntegralConversionActivtiy;
import cn.zenteria.mobile.sswt.ui.membercenter.IntegralConversionDetailsActivtiy;
import cn.zenteria.mobile.sswt.ui.membercenter.PrepaidAccountActivtiy;

public class AccountFragment extends BaseFragment implements View.OnClickListener {

	private String loginToken;

	@Override
	public void initContentLayout() {
		setContentView(R.layout.fragment_member_account);
	}

	@Override
	protected void initViews() {
		super.initViews();
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		
		// Views are found in the host activity's view tree, so all seven item IDs must exist there
		// once the fragment's layout is attached.
		getActivity().findViewById(R.id.consume_account_item1).setOnClickListener(this);
		getActivity().findViewById(R.id.consume_account_item2).setOnClickListener(this);
		getActivity().findViewById(R.id.consume_account_item3).setOnClickListener(this);
		getActivity().findViewById(R.id.consume_account_item4).setOnClickListener(this);
		getActivity().findViewById(R.id.consume_account_item5).setOnClickListener(this);
		getActivity().findViewById(R.id.consume_account_item6).setOnClickListener(this);
		getActivity().findViewById(R.id.consume_account_item7).setOnClickListener(this);
	}
	
	@Override
	protected void initData() {
		super.initData();
	    // Requires an arguments bundle. If the loginToken key is absent, the token is null and is
	    // passed on as a null extra.
	    loginToken = this.getArguments().getString("loginToken");
	}


	@Override
	public void onClick(View view) {
		
		// The token is added before the switch so every target, including the details screen,
		// receives it.
		Intent intent = new Intent();
		intent.putExtra("loginToken", loginToken);
		
		switch (view.getId()) {
		
		case R.id.consume_account_item1://预充值账户
			
			intent.setClass(getActivity(), PrepaidAccountActivtiy.class);
			startActivity(intent);
			
			break;
		case R.id.consume_account_item2://消费账户
			
			intent.setClass(getActivity(), ConsumeAccountActivtiy.class);
			startActivity(intent);
			
			break;
		case R.id.consume_account_item3://游戏账户
			
			intent.setClass(getActivity(), GameAccountActivtiy.class);
			startActivity(intent);
			break;
		case R.id.consume_account_item4://预充值积分转入
			
			// The values prepaid, consume and game select the conversion source, and all three
			// cases start IntegralConversionActivtiy.
			intent.putExtra("type", "prepaid");
			intent.setClass(getActivity(), IntegralConversionActivtiy.class);
			startActivity(intent);
			
			break;
		case R.id.consume_account_item5://消费积分转入
			
			intent.putExtra("type", "consume");
			intent.setClass(getActivity(), IntegralConversionActivtiy.class);
			startActivity(intent);
			
			break;
		case R.id.consume_account_item6://游戏积分转入
			
			intent.putExtra("type", "game");
			intent.setClass(getActivity(), IntegralConversionActivtiy.class);
			startActivity(intent);
			
			break;
		case R.id.consume_account_item7://积分兑换明细
			
			intent.setClass(getActivity(), IntegralConversionDetailsActivtiy.class);
			startActivity(intent);
			
			break;

		default:
			break;
		}
		
	}
	
	

}

/*
 * Shows the user's yield and point figures and opens a detail screen for each figure. initData
 * loads income through one request, and TodayYieldCallback writes todayPointText and
 * totalPointValue. Click handling builds an Intent with loginToken plus, for each target, a tag, a
 * dateType, a title and the figure to show. The roll-in and roll-out buttons only show a hint
 * toast.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenteria.mobile.library.fragment.BaseFragment;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.fortuneplaza.MillionIncomeDetailedActivtiy;
import cn.zenteria.mobile.sswt.ui.fortuneplaza.ProfitDetailedActivtiy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TodayYieldFragment extends BaseFragment implements View.OnClickListener {
	/** 近七日年化收益率 */
	TextView qiriYieldText;
	/** 当期万份收益（今日收益） */
	TextView todayYieldText;
	/** 当期累计积分 */
	TextView todayPointText = null;
	/** 累积收益 */
	TextView totalProfitText = null;
	/** 万份收益 */
	TextView thousandTimesText = null;
	/** 近一周收益 */
	TextView weekEarningsText = null;
	/** 近一月收益 */
	TextView monthEarningsText = null;
	
	/**
	 * Read from the hosting activity's intent extras in initData and copied into every Intent this
	 * fragment starts.
	 */
	private String loginToken;

	@Override
	public void initContentLayout() {
		setContentLayout(R.layout.fragment_fortune_plaza_today_yield);

	}

	@Override
	protected void initViews() {
		super.initViews();

		qiriYieldText = (TextView) getActivity().findViewById(R.id.qiri_annualized_yield_tv);
		todayYieldText = (TextView) getActivity().findViewById(R.id.today_yield_tv);
		
		todayPointText = (TextView) getActivity().findViewById(R.id.today_yield_total_point);
		
		totalProfitText = (TextView) getActivity().findViewById(R.id.today_yield_total_profit);
		thousandTimesText = (TextView) getActivity().findViewById(R.id.thousand_times_earnings_tv);
		weekEarningsText = (TextView) getActivity().findViewById(R.id.nearly_a_week_earnings_tv);
		monthEarningsText = (TextView) getActivity().findViewById(R.id.nearly_a_month_earnings_tv);
		
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		
		// Each listed view goes to onClick, which dispatches on the view id.
		getActivity().findViewById(R.id.today_yield_gain_details_button).setOnClickListener(this);
		getActivity().findViewById(R.id.rool_in_button).setOnClickListener(this);
		getActivity().findViewById(R.id.rool_out_button).setOnClickListener(this);
		
		getActivity().findViewById(R.id.thousand_times_earnings_linearlayout).setOnClickListener(this);
		getActivity().findViewById(R.id.today_yield_total_profit_linearlayout).setOnClickListener(this);
		getActivity().findViewById(R.id.nearly_a_week_earnings_linearlayout).setOnClickListener(this);
		getActivity().findViewById(R.id.nearly_a_month_earnings_linearlayout).setOnClickListener(this);
		
	}

	@Override
	protected void initData() {
		super.initData();
		
		// Reads getExtras() on the activity's intent, so the activity must supply a "loginToken"
		// extra.
		loginToken = getActivity().getIntent().getExtras().getString("loginToken");
		
		loadIncome(loginToken);
		
	}

	@Override
	public void onClick(View v) {
		
		// The token is added before the switch, so every screen started here receives it.
		Intent _intent =new Intent();
		_intent.putExtra("loginToken", loginToken);
		switch (v.getId()) {
		
		case R.id.today_yield_gain_details_button://收益明细
			
			// Gain details open ProfitDetailedActivtiy with only a title, and no tag or dateType.
			_intent.setClass(getActivity(), ProfitDetailedActivtiy.class);
			_intent.putExtra("title", getString(R.string.fortune_gain_details));
			startActivity(_intent);
			
			break;
			
		case R.id.rool_in_button:
			
			Toast.makeText(getActivity(), getString(R.string.developed_hint), Toast.LENGTH_SHORT).show();
			
			break;
		case R.id.rool_out_button:
			
			Toast.makeText(getActivity(), getString(R.string.developed_hint), Toast.LENGTH_SHORT).show();
			
			break;
			
		case R.id.thousand_times_earnings_linearlayout:
			
			// The thousand-times detail goes to MillionIncomeDetailedActivtiy with
			// totalPointValue, which is "" until the income response has succeeded.
			_intent.setClass(getActivity(), MillionIncomeDetailedActivtiy.class);
			_intent.putExtra("tag", "万份收益");
			_intent.putExtra("totalPoint", totalPointValue);
			startActivity(_intent);
			
			break;
			
		case R.id.nearly_a_week_earnings_linearlayout:
			
			_intent.setClass(getActivity(), ProfitDetailedActivtiy.class);
			_intent.putExtra("tag", "近一周收益");
			// dateType selects the period for ProfitDetailedActivtiy: "1" here for the week, "2"
			// for the month and "3" for the accumulated total.
			_intent.putExtra("dateType", "1");
			_intent.putExtra("title", getString(R.string.nearly_a_week_earnings_str));
			// Sends whatever the week TextView currently shows, not a separately stored number.
			_intent.putExtra("totalPoint", weekEarningsText.getText().toString());
			startActivity(_intent);
			
			break;
			
		case R.id.nearly_a_month_earnings_linearlayout:
			
			_intent.setClass(getActivity(), ProfitDetailedActivtiy.class);
			_intent.putExtra("tag", "近一月收益");
			_intent.putExtra("dateType", "2");
			_intent.putExtra("title", getString(R.string.nearly_a_month_earnings_str));
			_intent.putExtra("totalPoint", monthEarningsText.getText().toString());
			startActivity(_intent);
			
			break;
			
		case R.id.today_yield_total_profit_linearlayout:
			
			_intent.setClass(getActivity(), ProfitDetailedActivtiy.class);
			_intent.putExtra("tag", "累积收益");
			_intent.putExtra("dateType", "3");
			_intent.putExtra("title", getString(R.string.accumulated_gain));
			_intent.putExtra("totalPoint", totalProfitText.getText().toString());
			startActivity(_intent);
			
			break;
			
		default:
			break;
		}
		
	}
	
	/**
	 * Filled by TodayYieldCallback with the raw response string; it is an empty string until then.
	 */
	String totalPointValue = "";
	
	/**
	 * 获取收益情况
	 * @param loginToken 
	 */
	private void loadIncome(final String loginToken){
		
		// TodayYieldCallback dismisses this indicator when the response arrives.
		showLoading(false);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		params.add(new BasicNameValuePair("loginToken", loginToken));
		
		// The TypeToken subclass supplies EntityResponse<String> as the type to deserialize.
		Type type = new TodayYieldResponseType(this).getType();
		HttpClient.getInstance(getActivity()).request(getActivity(),
				"http://server.example/mserver/sswt_getIncome.bdo", params,type, new TodayYieldCallback(this));
	}
}

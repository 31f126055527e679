/*
 * Converts a points amount typed by the user into a currency value using an exchange rate from the
 * server, and shows the user's point total. initData fires two requests:
 * CrossoverToolPointCallback fills totalIntegralText, and CrossoverToolRateCallback writes
 * exchangeRate and yieldText through package-visible fields. The check button reads exchangeRate,
 * so a conversion is refused until the rate response has arrived. Two layouts swap between the
 * input view and the result view, and the back button restores the input view.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenteria.mobile.library.fragment.BaseFragment;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.tools.KeyboardUtils;
import cn.zenteria.mobile.sswt.R;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CrossoverToolFragment extends BaseFragment implements View.OnClickListener {
	TextView totalIntegralText;
	
	private LinearLayout inputLayout, resultLayout;
	private EditText integralInput;
	private TextView resultText;
	
	private String loginToken;
	
	/**
	 * Points per currency unit. A value of 0 means the rate is not loaded yet, and it also guards
	 * the division.
	 */
	double exchangeRate = 0;

	@Override
	public void initContentLayout() {
		setContentLayout(R.layout.fragment_fortune_plaza_crossover_tool);

	}

	@Override
	protected void initViews() {
		super.initViews();

		totalIntegralText = (TextView) getActivity().findViewById(R.id.crossover_tool_total_integral_tv);
		
		resultText = (TextView) getActivity().findViewById(R.id.crossover_tool_integral_crossover_result_tv);
		
		integralInput = (EditText) getActivity().findViewById(R.id.crossover_tool_integral_ed);

		inputLayout = (LinearLayout) getActivity().findViewById(R.id.crossover_tool_layout1);
		resultLayout = (LinearLayout) getActivity().findViewById(R.id.crossover_tool_layout2);

		crossoverText = (TextView)getActivity().findViewById(R.id.crossover_tool_text);
		yieldText = (TextView)getActivity().findViewById(R.id.jifen_yield);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		
		getActivity().findViewById(R.id.crossover_tool_check_button).setOnClickListener(this);
		getActivity().findViewById(R.id.crossover_tool_back_button).setOnClickListener(this);
		
	}

	@Override
	protected void initData() {
		super.initData();

		// Reads the token from the hosting activity's intent extras, not from the fragment
		// arguments.
		loginToken = getActivity().getIntent().getExtras().getString("loginToken");
		
		// Both requests call showLoading, and each callback hides the loading indicator when it
		// returns.
		loadPointTotal(loginToken);
		loadExchangeRate(loginToken);
		
	}

	@Override
	public void onClick(View v) {
		
		Intent _intent =new Intent();
		_intent.putExtra("loginToken", loginToken);
		
		switch (v.getId()) {
		
			case R.id.crossover_tool_check_button:
				
				String input = integralInput.getText().toString().trim();
				
				// Echoes the raw trimmed input, even if it later fails to parse.
				crossoverText.setText(input);
				
				if (!TextUtils.isEmpty(input)) {
					// Stops before dividing, because with a rate of 0 the division would give
					// Infinity or NaN.
					if (exchangeRate == 0) {
						Toast.makeText(getActivity(), "兑换比率尚未获取，请稍后再试!", Toast.LENGTH_SHORT).show();
						break;
					}
					double value;
					try {
						// Example: input "250" with a rate of 100 gives 2.5, which is shown as
						// "2.50".
						value = Double.valueOf(input) / exchangeRate;
					} catch (NumberFormatException e) {// 如"."或"-",按未输入处理
						Toast.makeText(getActivity(), "请输入您要查看的积分!", Toast.LENGTH_SHORT).show();
						break;
					}
					
					// The pattern keeps at least one integer digit and exactly two decimals, so
					// 0.5 becomes "0.50".
					DecimalFormat df = new DecimalFormat("####0.00");
					String valueText = df.format(value);
					
					resultText.setText(valueText);
					
					// Swaps to the result view; the back button reverses this and clears the
					// input.
					inputLayout.setVisibility(View.GONE);
					resultLayout.setVisibility(View.VISIBLE);

					KeyboardUtils.hideSoftInput(integralInput);
				} else {
					Toast.makeText(getActivity(), "请输入您要查看的积分!", Toast.LENGTH_SHORT).show();
				
				}
				break;
			case R.id.crossover_tool_back_button:
				
				integralInput.setText("");
				
				resultLayout.setVisibility(View.GONE);
				inputLayout.setVisibility(View.VISIBLE);
				
				break;

		default:
			break;
		}
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Hides the soft keyboard when the fragment pauses, so it does not stay up over the next
		// screen.
		KeyboardUtils.hideSoftInput(integralInput);
	}
	
	private TextView crossoverText = null;
	TextView yieldText = null;
	/**
	 * 查询总积分
	 * @param loginToken 
	 */
	private void loadPointTotal(final String loginToken){
		
		showLoading(false);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		params.add(new BasicNameValuePair("loginToken", loginToken));
		// Requests points of type "4" only.
		params.add(new BasicNameValuePair("PointType", "4"));
		
		// The TypeToken subclass captures EntityResponse<CrossoverToolPoint>, so the client can
		// deserialize the typed response.
		Type type = new CrossoverToolPointTypeToken(this).getType();
		HttpClient.getInstance(getActivity()).request(getActivity(),
				"https://server.example/mserver/sswt_getPointByType.bdo", params,type, new CrossoverToolPointCallback(this));
	}
	
	/**
	 * 积分兑换人民币比率
	 * @param loginToken
	 */
	private void loadExchangeRate(final String loginToken){
		
		showLoading(false);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		params.add(new BasicNameValuePair("loginToken", loginToken));
		
		Type type = new CrossoverToolRateTypeToken(this).getType();
		HttpClient.getInstance(getActivity()).request(getActivity(),
				"https://server.example/mserver/sswt_transferTool.bdo", params,type, new CrossoverToolRateCallback(this));
	}
}

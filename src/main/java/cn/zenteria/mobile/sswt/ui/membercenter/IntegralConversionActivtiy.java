/*
 * Shows one kind of member points balance and offers conversions out of it, with the kind chosen
 * by the "type" extra: "prepaid", "consume" or "game". initContent maps that kind to a request
 * code ("1", "2" or "3"), a base dialog type (1, 3 or 5) and the names of the two target kinds. It
 * then fetches the balance through PointsByTypeRequester with IntegralPointsCallback. Each button
 * opens IntegralConversionDialog for one target, using the base type for the first button and the
 * base plus one for the second, but only while the balance is above zero.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.membercenter.view.IntegralConversionDialog;

public class IntegralConversionActivtiy extends SswtBaseActivity {
	
	/** 当前转换标识 */
	private String conversionCode = "";
	/** 积分类型 */
	private String integralType = "";
	/** 当前转换标题 */
	private String conversionTitle = "";
	/** 当前转入积分名称 */
	private String targetName = "";
	/** 当前转出积分名称 */
	private String sourceName = "";
	/** 另一种可转入积分名称 */
	private String otherIntegralName = "";
	/** 当前类型（传给积分转换对话框） */
	private int conversionType = 0;
	/** 用户登陆标识 */
	private String loginToken;

	/* ========== 组件变量 ========== */

	/** 积分转换 */
	private Button convertButton1;
	/** 原始积分转换 */
	private Button convertButton2;
	/** 积分余额显示 */
	TextView balanceView;
	/** 积分余额 */
	double balance = 0;
	/**
	 * 请求积分积分返回
	 * 
	 * @param loginToken
	 *            登陆标识
	 * @param conversionCode
	 *            积分转换标识
	 */
	private void requestConversion(String loginToken, String conversionCode) {
		// The progress dialog is shown before the balance fetch starts.
		showProgressDialog(false);
		PointsByTypeRequester.fetchPointsByType(this, loginToken, conversionCode, new IntegralPointsCallback(this));
	}

	/**
	 * 初始化界面
	 */
	@Override
	protected void initViews() {
		setContentView(R.layout.activity_integral_conversion);
	}

	/**
	 * 获取组件变量
	 */
	@Override
	protected void initData() {
		super.initData();
		convertButton1 = (Button) findViewById(R.id.integral_conversion_button1);
		convertButton2 = (Button) findViewById(R.id.integral_conversion_button2);
		balanceView = (TextView) findViewById(R.id.integral_conversion_balance);
	}

	/**
	 * 注册事件监听
	 */
	@Override
	protected void initListeners() {
		super.initListeners();
		convertButton1.setOnClickListener(this);
		convertButton2.setOnClickListener(this);
	}

	/**
	 * 加载显示内容
	 */
	@Override
	protected void initContent() {
		super.initContent();
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		//获取登陆标识
		loginToken = getIntent().getStringExtra("loginToken");
		//获取类型
		integralType = getIntent().getStringExtra("type");
		//如果类型不为空
		if (!TextUtils.isEmpty(integralType)) {
			//根据类型进行相应的设置展示
			if ("prepaid".equals(integralType)) {
				// Prepaid: the first button converts to consume points with type 1, and the second
				// converts to game points with type 2.
				conversionTitle = getString(R.string.prepaid_integral_conversion_tv);
				sourceName = getString(R.string.prepaid_integral);
				targetName = getString(R.string.consume_integral);
				otherIntegralName = getString(R.string.game_integral);
				conversionCode = "1";
				conversionType = 1;
			} else if ("consume".equals(integralType)) {
				// Consume: the first button, which would convert to prepaid, is hidden; the second
				// converts to game points with type 4.
				conversionTitle = getString(R.string.consume_integral_conversion_tv);
				sourceName = getString(R.string.consume_integral);
				targetName = getString(R.string.prepaid_integral);
				otherIntegralName = getString(R.string.game_integral);
				conversionCode = "2";
				conversionType = 3;
				convertButton1.setVisibility(View.GONE);
			}else if ("game".equals(integralType)) {
				// Game: the first button converts to prepaid with type 5, and the second converts
				// to consume with type 6.
				sourceName = getString(R.string.game_integral);
				conversionTitle = getString(R.string.game_integral_conversion_tv);
				targetName = getString(R.string.prepaid_integral);
				otherIntegralName = getString(R.string.consume_integral);
				conversionCode = "3";
				conversionType = 5;
			}
		}
		// With an unknown or missing type, the title and button labels are empty and the fetch is
		// sent with an empty code.
		setTitleText(conversionTitle);
		convertButton1.setText(targetName);
		convertButton2.setText(otherIntegralName);
		requestConversion(loginToken, conversionCode);
	}

	/**
	 * 积分转换方式转到对应的不同页
	 * 
	 * @see cn.zenteria.mobile.sswt.ui.SswtBaseActivity#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Passes the click to the base class before the two conversion buttons are handled.
		super.onClick(v);
		switch (v.getId()) {
		// An empty conversionCode, which comes from an unknown type, makes both buttons do
		// nothing.
		case R.id.integral_conversion_button1:
			//如果标识存在
			if (!TextUtils.isEmpty(conversionCode)) {
				//如果余额不足提示积分数量不足
				if (balance <= 0) {
					// A zero or negative balance shows the shortage toast instead of opening the
					// dialog.
					Toast.makeText(IntegralConversionActivtiy.this, getString(R.string.conversion_integral_num_lack), Toast.LENGTH_SHORT).show();
				} else {
					//调用积分转换对话框
					IntegralConversionDialog dialog = new IntegralConversionDialog(IntegralConversionActivtiy.this, new IntegralAmountBinderA(IntegralConversionActivtiy.this), R.style.dialog, loginToken, conversionType, sourceName, targetName, balance);
					// The dialog gets the first target's name, conversionType, the balance at
					// click time and an IntegralAmountBinderA for this activity; touches outside
					// it do not close it.
					dialog.setCanceledOnTouchOutside(false);//设置空白处不取消
					dialog.show();
				}
			}
			break;

		case R.id.integral_conversion_button2:
			//如果标识存在
			if (!TextUtils.isEmpty(conversionCode)) {
				if (balance <= 0) {
					Toast.makeText(IntegralConversionActivtiy.this, getString(R.string.conversion_integral_num_lack), Toast.LENGTH_SHORT).show();
				} else {
					// The second target uses conversionType + 1, for example 2 for prepaid to
					// game, and an IntegralAmountBinderB.
					IntegralConversionDialog dialog = new IntegralConversionDialog(IntegralConversionActivtiy.this, new IntegralAmountBinderB(IntegralConversionActivtiy.this), R.style.dialog, loginToken, conversionType + 1, sourceName, otherIntegralName, balance);
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
				}
			}
			break;

		default:
			break;
		}
	}

}

/*
 * Shows the detail of one order and offers payment and a shipping lookup from it. initContent
 * takes "order_id" and "tag" from the intent and, for a non-empty id, posts the id to the getOrder
 * endpoint with OrderDetailCallback. showOrderDetail fills the order views, the line list and the
 * points breakdown, and chooses which action areas to show from the status code. The pay button
 * opens a password dialog, and verifyPayPassword posts a password with the order number. Leaving
 * by the title-bar back or the back key either jumps home when tag is "1" or returns resultChanged
 * as the "flag" extra that the order list reads.
 */
package cn.zenteria.mobile.sswt.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.tools.DateUtil;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.OrderInfo;
import cn.zenteria.mobile.sswt.model.OrderLineInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.dreammall.view.NoneScrollListView;
import cn.zenteria.mobile.sswt.ui.home.NewHomeActivity;
import cn.zenteria.mobile.sswt.ui.order.adapter.OrderLineAdapter;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * <p>订单详情页面</p> 
 * */
public class OrderDetailActivity extends SswtBaseActivity {
	
	// 订单编号
	private TextView orderNoView;
	// 订单状态
	TextView statusView;
	// 订单支付积分数
	private TextView paymentFeeView;
	// 订单付款时间
	TextView payTimeView;
	// 订单收货地址
	private TextView addressView;
	// 发票
	private TextView invoiceView;
	// 订单备注
	private TextView remarkView;
	// 订单减积分明细
	private TextView deductPointsView;
	// 订单赠送积分
	private TextView bonusPointsView;
	
	// 发货查询按钮
	Button shippingButton;
	
	private NoneScrollListView orderLinesList;

	// 订单对象
	OrderInfo order;
	
	// 保存输入支付密码
	String payPassword = "";
	// 输入支付密码
	EditText payPasswordEdit;
	
	/**
	 * Sent back as the "flag" result extra. The order list reloads only when it is true.
	 */
	boolean resultChanged = false; // 数据是否发生变化，返回订单列表页面时标识数据是否需要刷新
	int resultCode = -1;
	/**
	 * initContent overwrites this with the "tag" extra, which is null when absent. "1" sends the
	 * user home on back, while an empty or null tag returns a result to the caller.
	 */
	String sourceTag = "0";

	/**
	 * <p>显示订单积分详情记录</p> 
	 * @param consumePoints 消费积分
	 * @param chargePoints 充值积分
	 * @param gamePoints 游戏积分
	 * */
	void showPointsDetail(double consumePoints, double chargePoints,
			double gamePoints) {
		
		// Each positive kind becomes one line, and the lines are joined by newlines with none
		// after the last. For example, charge 100 and game 5 with no consume points give "充值积分
		// 100.00 积分\n游戏积分 5.00 积分".
		DecimalFormat df = new DecimalFormat("###,###,##0.00");
		// Zero or negative amounts are left out. If none of the three is positive, the points
		// layout keeps the visibility the layout gives it.
		if (consumePoints > 0 || chargePoints > 0 || gamePoints > 0) {
			// 充值积分如果大于0，则拼接成如：充值积分 10000.00 积分的形式
			String charge = chargePoints > 0 ? 
					"充值积分 " + df.format(chargePoints) + " 积分\n" : "";
			// 消费积分如果大于0，则拼接成如：消费积分 10000.00 积分的形式
			String consume = consumePoints > 0 ? 
					"消费积分 " + df.format(consumePoints) + " 积分\n" : "";
			// 游戏积分如果大于0，则拼接成如：游戏积分 10000.00 积分的形式
			String game = gamePoints > 0 ? 
					"游戏积分 " + df.format(gamePoints) + " 积分" : "";
			
			// 拼接积分消费记录
			String points = "";
			// This first value survives only when charge is the only positive kind. The branch
			// below rebuilds points from charge, with its trailing newline, whenever consume or
			// game is present.
			if (TextUtils.isEmpty(charge)) {
				points = "";	
			} else {
				points = "充值积分 " + df.format(chargePoints) + " 积分";
			}
			
			// 仅有充值积分时保留上面的结果
			if (!TextUtils.isEmpty(consume) || !TextUtils.isEmpty(game)) {
				if (TextUtils.isEmpty(consume) && !TextUtils.isEmpty(game)) {
					points = charge + game;
				} else if (!TextUtils.isEmpty(consume) && TextUtils.isEmpty(game)) {
					points = charge + "消费积分 " + df.format(consumePoints) + " 积分";
				} else {
					points = charge + consume + game;
				}
			}

			if (!TextUtils.isEmpty(points)) { 
				this.findViewById(R.id.order_detail_deduct_points_layout).setVisibility(View.VISIBLE);
				this.deductPointsView.setText(points);
			}
		}
	}

	/**
	 * <p>显示订单详情页面</p> 
	 * */
	void showOrderDetail(OrderInfo order) {
		// A null order leaves the whole detail area untouched.
		if (order != null) {
			this.findViewById(R.id.order_detail_order_layout).setVisibility(View.VISIBLE);
			List<OrderLineInfo> orderLineList = order.getOrderLines();
			// A new adapter is set on every call, replacing any earlier list of lines.
			OrderLineAdapter orderLineAdapter = new OrderLineAdapter(this, orderLineList,
					order.getStatusCode());
			orderLinesList.setAdapter(orderLineAdapter);
			DecimalFormat df = new DecimalFormat("###,###,##0.00");
			this.paymentFeeView.setText(new StringBuilder()
				.append(df.format(order.getPaymentFee()))
				.append(" 积分").toString());
			String payTime = "";
			// The payment time row is made visible only when a time exists. Without one, the text
			// is set to an empty string.
			if (null != order.getPaymentTime()) {
				payTime = DateUtil.getFormatDateTime(
						order.getPaymentTime(), "yyyy-MM-dd HH:mm:ss");
				this.findViewById(R.id.order_detail_pay_time_layout).setVisibility(View.VISIBLE);
			}
			this.payTimeView.setText(payTime);
			if (!TextUtils.isEmpty(order.getMemo())) {
				this.findViewById(R.id.order_detail_memo_layout).setVisibility(View.VISIBLE);
				this.remarkView.setText(order.getMemo());
			}
			// Bonus points appear only for a positive ticket amount, formatted like the fee: 2500
			// gives "2,500.00 积分".
			if (order.getTicketAmount() > 0) {
				this.findViewById(R.id.order_detail_bonus_points_layout).setVisibility(View.VISIBLE);
				this.bonusPointsView.setText(new StringBuilder()
					.append(df.format(order.getTicketAmount()))
					.append(" 积分").toString());
			}
			this.showPointsDetail(order.getConsumePoint(), order.getChargePoint(), order.getGamePoint());
			// Builds three lines. The first runs province, city and district together: province A,
			// city B and district C give "ABC". The second holds the street address and zip code,
			// and the third the receiver name and mobile.
			String addressValue = new StringBuilder()
				.append(order.getReceiverProvince())
				.append(order.getReceiverCity())
				.append(order.getDistrictName())
				.append("\n")
				.append(order.getReceiverAddress())
				.append(" ")
				.append(order.getReceiverZipcode())
				.append("\n")
				.append(order.getReceiverName())
				.append(" ")
				.append(order.getReceiverMobile())
				.toString();
			this.addressView.setText(addressValue);
			this.invoiceView.setText(order.getInvoiceName());
			this.orderNoView.setText(order.getOrderNo());
			this.statusView.setText(order.getStatusName());
			// The status code decides the action areas. Not paid shows the pay button and hides
			// the status row, and canceled hides both. Overdue changes nothing, and every other
			// code hides the pay button and shows the status row.
			if (order.getStatusCode().equals("STATUS_NOT_PAY")) {
				this.findViewById(R.id.order_detail_paying_button).setVisibility(View.VISIBLE);
				this.findViewById(R.id.order_detail_order_status_layout).setVisibility(View.GONE);
			} else if (order.getStatusCode().equals("STATUS_CANCELED")) {
				this.findViewById(R.id.order_detail_order_status_layout).setVisibility(View.GONE);
				this.findViewById(R.id.order_detail_paying_button).setVisibility(View.GONE);
			} else if (order.getStatusCode().equals("STATUS_OVERDUE")) {
				// do nothing
			} else {
				this.findViewById(R.id.order_detail_paying_button).setVisibility(View.GONE);
				this.findViewById(R.id.order_detail_order_status_layout).setVisibility(View.VISIBLE);
				// Outside STATUS_CONFIRMED the shipping button is made visible. STATUS_FINISHED
				// then hides the status row again, while the shipping button's own visibility
				// stays VISIBLE.
				if (!order.getStatusCode().equals("STATUS_CONFIRMED")) {
					shippingButton.setVisibility(View.VISIBLE);
					if (order.getStatusCode().equals("STATUS_FINISHED")) {
						this.findViewById(R.id.order_detail_order_status_layout).setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * <p>验证支付密码是否正确</p> 
	 * @param loginToken 登录标识
	 * @param payPassword 支付密码
	 * @param orderNo 订单流水号
	 * */
	void verifyPayPassword(String loginToken,
			String payPassword, String orderNo) {
		// PaySuccessType supplies the expected reply type, and PaySuccessCallback receives the
		// reply.
		showProgressDialog(false);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("loginToken", loginToken));
		params.add(new BasicNameValuePair("payPassword", payPassword));
		params.add(new BasicNameValuePair("orderNo", orderNo));
		Type resultType = new PaySuccessType(this).getType();
		HttpClient.getInstance(this).request(this, "https://shop.example/mserver/sswt_verifyPayPassword.bdo", params, resultType,
				new PaySuccessCallback(this));
	}
	
	/**
	 * <p>积分额度输入框弹窗，输入支付密码</p> 
	 * @param order 订单对象
	 * */
	private void showPayDialog(OrderInfo order) {
		// 新建一个dialog
		Dialog dialog = new Dialog(this);
		// The dialog is shown before its window is made transparent and given the password layout,
		// and touches outside it do not dismiss it. The views below are looked up on the window
		// only after its content is set.
		dialog.show();
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		window.setContentView(R.layout.input_pay_password_dialog1);
		Button cancelButton = (Button) window.findViewById(R.id.input_pay_password_btn_cancel);
		TextView pointsView = (TextView) window.findViewById(R.id.input_pay_password_tv_pay);
		// Replaced each time a dialog opens, so the field refers to the latest dialog's password
		// box.
		payPasswordEdit = (EditText) window.findViewById(R.id.input_pay_password_ed_pay);
		if (null != order) {
			DecimalFormat df = new DecimalFormat("###,###,##0.00");
			String points = new StringBuilder()
				.append("支付积分：")
				.append(df.format(order.getPaymentFee()))
				.append(" 积分").toString();
			pointsView.setText(points);
		}
		
		// Both listeners are given this dialog, and the pay listener also receives the order shown
		// in it.
		cancelButton.setOnClickListener(new OrderDialogDismissListener(this, dialog));
		
		Button submitButton = (Button) window.findViewById(R.id.input_pay_password_btn_pay);
		submitButton.setOnClickListener(new PayPasswordConfirmListener(this, dialog, order));
	}
	
	
	/**
	 * <p>根据订单号发送请求获取订单详情</p> 
	 * @param orderId 订单流水号
	 * */
	private void loadOrder(String orderId) {
		// Only the order id is sent. OrderDetailType supplies the reply type, and
		// OrderDetailCallback receives the reply.
		showProgressDialog(false);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("orderId", orderId));
		Type resultType = new OrderDetailType(this).getType();

		HttpClient.getInstance(this).request(this, "https://shop.example/mserver/getOrder.bdo", params, resultType,
				new OrderDetailCallback(this));
	}

	// 初始化所有控件
	@Override
	protected void initViews() {
		this.setContentView(R.layout.activity_order_detail);
	}

	// 完成对所有控件赋值
	@Override
	protected void initData() {
		super.initData();
		this.orderNoView = (TextView) this.findViewById(R.id.order_detail_order_number_textView);
		this.statusView = (TextView) this.findViewById(R.id.order_detail_order_status_textView);
		this.paymentFeeView = (TextView) this.findViewById(R.id.order_detail_order_payment_fee_textView);
		this.payTimeView = (TextView) this.findViewById(R.id.order_detail_order_payment_time_textView);
		this.addressView = (TextView) this.findViewById(R.id.order_detail_post_address_textView);
		this.invoiceView = (TextView) this.findViewById(R.id.order_detail_invoice_textView);
		this.shippingButton = (Button) this.findViewById(R.id.order_detail_shipping_details_button);
		this.orderLinesList = (NoneScrollListView) findViewById(R.id.order_detail_order_lines_listView);
		this.remarkView = (TextView) this.findViewById(R.id.order_detail_remark_textView);
		this.bonusPointsView = (TextView) this.findViewById(R.id.order_detail_bonus_points_textView);
		this.deductPointsView = (TextView) this.findViewById(R.id.order_detail_deduct_points_textView);
	}

	// 完成对所有控件事件注册
	@Override
	protected void initListeners() {
		super.initListeners();
		this.findViewById(R.id.order_detail_paying_button).setOnClickListener(this);
		this.shippingButton.setOnClickListener(this);
	}

	// 完成对所有数据加载
	@Override
	protected void initContent() {
		super.initContent();
		this.setTitleText(this.getString(R.string.order_detail_sub_title));
		this.leftLogoButton.setVisibility(View.GONE);
		this.leftButton.setVisibility(View.VISIBLE);
		// Routes the back button to this activity's onClick, so the result or the jump home is
		// handled before the base class handles the click.
		this.leftButton.setOnClickListener(this);

		String orderId = getIntent().getStringExtra("order_id");
		sourceTag = getIntent().getStringExtra("tag");
		// An empty or missing id loads nothing, leaving the detail layout in its initial state.
		if (!TextUtils.isEmpty(orderId)) {
			loadOrder(orderId);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * <p>处理点击事件</p> 
	 * */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.titlebar_left_button:
			// A "1" tag clears the stack back to NewHomeActivity and finishes. An empty or null
			// tag sets RESULT_OK with the flag, and any other non-empty tag does neither.
			if (!TextUtils.isEmpty(sourceTag)) {
				if ("1".equals(sourceTag)) {
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.setClass(this, NewHomeActivity.class);
					this.startActivity(intent);
					this.finish();
				}
			} else {
				intent.putExtra("flag", resultChanged);
				this.setResult(Activity.RESULT_OK, intent);
			}
			break;
		case R.id.order_detail_shipping_details_button: // 发货查询
			intent.setClass(this, OrderStatusActivity.class);
			// Relies on order having been set once the detail loaded. Its id becomes the "id"
			// extra that OrderStatusActivity reads.
			intent.putExtra("id", order.getId());
			startActivity(intent);
			break;
		case R.id.order_detail_paying_button: 
			if (!TextUtils.isEmpty(payPassword)) {
				showPayDialog(order);
			}
			break;
		default:
			break;
		}
		// After the switch, so the result above is set before the back button finishes.
		super.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeats the title-bar back logic for the hardware back key, then still hands the key to
		// the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!TextUtils.isEmpty(sourceTag)) {
				if ("1".equals(sourceTag)) {
					Intent intent = new Intent();
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.setClass(this, NewHomeActivity.class);
					this.startActivity(intent);
					this.finish();
				}
			} else {
				Intent intent = new Intent();
				intent.putExtra("flag", resultChanged);
				this.setResult(Activity.RESULT_OK, intent);
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}

/*
 * Shows the products from the "product_list" extra for confirmation, prices them in points and
 * submits them as an order. initContent fills the address, finds the invoice views, lists the
 * products and shows the amounts. While listing, it sums paymentFee (plain prices) and totalPrice
 * (prices scaled by the member rule for MEMBER items, times pointsRate), then asks the server for
 * usable coupons. Address, coupon and invoice choices come back through onActivityResult under
 * request codes 120, 10 and 11. Each updates shared fields that onClick later reads to build the
 * order request.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.widgets.Toast;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.AddressInfo;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.model.OrderProduct;
import cn.zenteria.mobile.sswt.model.TicketInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.invoice.InvoiceAcitivty;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OrderConfirmActivity extends SswtBaseActivity {

	/**
	 * 购买积分
	 */
	private double payableAmount ;
	
	/**
	 * Number and amount of the applied coupon, sent with the order; both are empty strings until a
	 * coupon is applied.
	 */
	private String ticketNo = "" ;
	private String ticketAmount = "" ;
	
	/**
	 * Semicolon-joined product ids and counts in matching order, built by showProductList, e.g.
	 * "p1;p2" and "2;1".
	 */
	private String productIds ;
	private String itemNumbers ;
	
	private TicketInfo selectedTicket ;
	
	/**
	 * Sum of sale price times count over all products, with no member rule and no points
	 * conversion; refreshPriceViews shows it both in currency and in points.
	 */
	private double paymentFee = 0 ;
	/**
	 * 运费
	 */
	double logisticsFee = 0;
	
	/**
	 * 产品总价
	 */
	double totalPrice ;
	/**
	 * 积分兑换率
	 */
	private double pointsRate = 200 ;
	/**
	 * 抵扣金额
	 */
	double discountAmount = 0;
	/**
	 * 实付出金额
	 */
	double actualPayable ;
	
	/**
	 * 收货人
	 */
	private TextView consigneeTextView ;
	/**
	 *联系电话 
	 */
	private TextView contactPhoneTextView ;
	/**
	 * 收货地址
	 */
	TextView addressTextView ;
	/**
	 * 订单列表
	 */
	private List<OrderProduct> productList ;
	/**
	 * 发货单基本信息
	 */
	AddressInfo addressInfo ;
	
	/**
	 * 实付
	 */
	TextView actuallyTextView ;
	
	
	private LinearLayout invoiceInfoLayout ;
	/**
	 * 不需要发票时的提示
	 */
	TextView invoiceHintTextView ;
	
	/**
	 * 可用优惠券列表
	 */
	List<TicketInfo> ticketList = null ;
	
	/**
	 * Shows the applied coupon's rule, or a prompt that coupons are available when none is
	 * applied.
	 */
	TextView useCouponTextView ;
	
	/**
	 * 会员结算金额
	 */
	TextView memberPaymentFeeTextView ;
	/**
	 * 快递费用
	 */
	TextView postFeeTextView ;
	/**
	 * 发票名称
	 */
	TextView  invoiceNameTextView;
	/**
	 * 发票内容
	 */
	TextView invoiceContentTextView ;
	
	
	/**
	 * Gates the coupon selector; while it is false, clicks on the coupon row do nothing.
	 */
	boolean couponSelectable = false ;
	
	/**
	 * 是否可以提交订单
	 */
	boolean canSubmit = false ;
	
	/**
	 * 金额格式化
	 */
	DecimalFormat priceFormat = new DecimalFormat("###,###,##0.00");
	
	/**
	 * 应用选择的优惠券信息
	 */
	private void applyTicketDiscount(TicketInfo info) {
		// With a ticket, the label reads "满 X 抵 Y", using the threshold from getDiscountManAccount
		// and the discount from getDiscountSongAccount. priceFormat gives two decimals with
		// grouping, e.g. 1000 becomes "1,000.00". A discount of 100 on a total of 3600 gives
		// actualPayable 3600 − 100 + 0 = 3500.
		if (info != null) {
			ticketNo = info.getTicketNo() ;
			ticketAmount = String.valueOf(info.getDiscountSongAccount());
			String useRule =  priceFormat.format(info.getDiscountManAccount());
			String discount = priceFormat.format(info.getDiscountSongAccount());
			useCouponTextView.setText("满 "+useRule+" 抵 "+discount);
			discountAmount = info.getDiscountSongAccount();
			actualPayable = totalPrice - discountAmount + logisticsFee ;
			actuallyTextView.setText(priceFormat.format(actualPayable)+" 积分");
		} else {
			// With no ticket, the discount drops back to 0, so actualPayable returns to totalPrice
			// plus logisticsFee.
			useCouponTextView.setText("有可使用的优惠券");
			discountAmount = 0 ;
			actualPayable = totalPrice - discountAmount + logisticsFee ;
			actuallyTextView.setText(priceFormat.format(actualPayable)+" 积分");
		}
	}
	/**
	 * 请求快递费
	 */
	private void requestExpressFee (String provinceCode,String cityCode,String distrCode) {
		// Sends the chosen address's province, city and district codes; the reply is parsed as
		// StringResponseType and handed to OrderPointsCallback.
		showProgressDialog(false);
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("provinceCode", provinceCode));
		parameters.add(new BasicNameValuePair("cityCode", cityCode));
		parameters.add(new BasicNameValuePair("districtCode", distrCode));
		Type type = new StringResponseType(this).getType();
		HttpClient.getInstance(this).request(this, "http://mall.example/mserver/sswt_expressFee.bdo", parameters, type,
				new OrderPointsCallback(this));
	}
	/**
	 * 提交订单
	 * @param productIds  商品id列表,用分号分隔
	 * @param numbers  商品数量列表,用分号分隔
	 * @param paymentFee  实付 
	 * @param invoiceName   用来开发票
	 */
	private void submitOrder(String loginToken,String productIds,String numbers,String paymentFee,
			String ticketNo,String tickerAmount,String invoiceName,String invoiceContent,String paymentType,String memo,String mdPhoneId,String lostFee) {
		// Arguments map to request fields by position: mdPhoneId goes out as memberDlvAddressId
		// and lostFee as logisticsFee, so callers must pass the address id and the fee in those
		// slots.
		showProgressDialog(false);
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("loginToken", loginToken));
		parameters.add(new BasicNameValuePair("itemIds", productIds));
		parameters.add(new BasicNameValuePair("itemNumberArray", numbers));
		parameters.add(new BasicNameValuePair("paymentFee", paymentFee));//实际付款
		parameters.add(new BasicNameValuePair("ticketNo", ticketNo));
		parameters.add(new BasicNameValuePair("ticketAmount", tickerAmount));
		parameters.add(new BasicNameValuePair("invoiceName", invoiceName));
		parameters.add(new BasicNameValuePair("invoiceContent", invoiceContent));
		parameters.add(new BasicNameValuePair("paymentType", paymentType));
		parameters.add(new BasicNameValuePair("memo", memo));
		parameters.add(new BasicNameValuePair("memberDlvAddressId", mdPhoneId));
		parameters.add(new BasicNameValuePair("logisticsFee", lostFee));
		// The response is parsed as OrderInfoResponseType and delivered to OrderSubmitCallback.
		Type type = new OrderInfoResponseType(this).getType();
		HttpClient.getInstance(this).request(this, "http://mall.example/mserver/postOrder.bdo", parameters, type,
				new OrderSubmitCallback(OrderConfirmActivity.this));
	}
	/**
	 * 显示商品列表
	 */
	private void showProductList(List<OrderProduct> productList) {
		ViewGroup productListLayout = (ViewGroup)findViewById(R.id.order_commodity_list_layout);
		
		StringBuilder productIdsBuilder = new StringBuilder(); //产品pid;pid;pid
		StringBuilder productNumbersBuilder = new StringBuilder();
		String channel = null;
		// The member rule is read once for the whole loop. Only MEMBER-channel items are
		// multiplied by it; items with any other or an empty channel use 1.
		double cruled = AccountApi.getRule(OrderConfirmActivity.this);
		double crule = 1;
			
		for (int i = 0; i < productList.size(); i++) {
			// Items are read from the field productList, and initContent passes that same list as
			// the argument.
			OrderProduct orderProduct = this.productList.get(i);
			channel = orderProduct.getChannel();
			crule = 1;
			
			//会员渠道按会员折扣计算价格
			if (!TextUtils.isEmpty(channel)) {
				if ("MEMBER".equals(channel)) {//会员
					crule = cruled;
				} else {//其它的不打折
					crule = 1.0;
				}
			}
			
			//添加到产品总价
			paymentFee += Double.valueOf(orderProduct.getSalesPrice()) * orderProduct.getCount();
			totalPrice += Double.valueOf(orderProduct.getSalesPrice()) * orderProduct.getCount() * crule;
			
			productIdsBuilder.append(orderProduct.getId());
			productNumbersBuilder.append(orderProduct.getCount());
			
			View productItemView = LayoutInflater.from(this).inflate(R.layout.order_commodity_list_layout, null);
			// The separator is appended after every item but the last, so three items give "a;b;c"
			// with no trailing semicolon; the last row also hides its divider.
			if (i == this.productList.size() - 1) { //如果是最后一项就不显示下划线
				productItemView.findViewById(R.id.order_confirm_layout_divider).setVisibility(View.INVISIBLE);
			} else {
				productIdsBuilder.append(";");
				productNumbersBuilder.append(";");
			}
			TextView productNameTextView = (TextView)productItemView.findViewById(R.id.commodity_name_textView);
			TextView productPriceTextView = (TextView)productItemView.findViewById(R.id.commodity_price_textView);
			TextView productCountTextView = (TextView)productItemView.findViewById(R.id.commodity_sall_count_textView);
			productNameTextView.setText(orderProduct.getProductName());
			// Each row shows the plain sale price, not the rule-scaled one.
			productPriceTextView.setText(getString(R.string.rmb_sign_str)+priceFormat.format(Double.valueOf(orderProduct.getSalesPrice()))+" X ");
			productCountTextView.setText(""+orderProduct.getCount());
			
			productListLayout.addView(productItemView);
		}
		// Conversion to points happens once, after the loop, e.g. 18 × 200 = 3600; actualPayable
		// starts equal to it until a coupon changes it.
		totalPrice = totalPrice * pointsRate ;
		actualPayable = totalPrice ;
		this.productIds = productIdsBuilder.toString();
		this.itemNumbers = productNumbersBuilder.toString();
	}
	
	/**
	 * 请求满额抵扣优惠券列表
	 */
	private void requestDiscountTickets(String money) {
		showProgressDialog(false);
		// The login token comes from the stored member info; manAccount carries the amount given,
		// which refreshPriceViews sets to paymentFee in points. The reply goes to
		// TicketListCallback.
		String loginToken = AccountApi.getMemberInfo(this).getLoginToken();
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("loginToken", loginToken));
		parameters.add(new BasicNameValuePair("manAccount", money));
		Type type = new TicketListTypeToken(this).getType();
		HttpClient.getInstance(this).request(this, "http://mall.example/mserver/findDiscountMemberTicketsForSalesOrder.bdo",
				parameters, type, new TicketListCallback(OrderConfirmActivity.this));
	}
	
	/**
	 * 显示无发票提示
	 */
	private void showInvoiceHint() {
		// A visible hint is what onClick treats as the no-invoice case when submitting.
		invoiceInfoLayout.setVisibility(View.GONE);
		invoiceHintTextView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 显示发票信息
	 */
	private void showInvoiceInfo() {
		invoiceInfoLayout.setVisibility(View.VISIBLE);
		invoiceHintTextView.setVisibility(View.GONE);
	}

	/**
	 * 显示地址
	 */
	private void fillAddress() {
		// Nothing happens while no address is set. Once it is, the name and phone are shown and
		// the express fee is requested for that address's region.
		if (addressInfo != null) {
			consigneeTextView.setText(addressInfo.getName());
			contactPhoneTextView.setText(addressInfo.getMobileNumber());
			requestExpressFee(addressInfo.getProviceCode(), addressInfo.getCityCode(), addressInfo.getDistrictCode());
		}
	}
	
	/**
	 * 查找发票相关控件
	 */
	private void findInvoiceViews() {
		// These views are looked up only here, so this must run before onActivityResult or onClick
		// touch them.
		invoiceHintTextView = (TextView)findViewById(R.id.order_invoice_hint_textView);
		invoiceNameTextView = (TextView)findViewById(R.id.order_invoice_name_textView);
		invoiceContentTextView = (TextView)findViewById(R.id.order_invoice_content_textView);
	}
	/**
	 * 清空订单已下单的商品列表
	 */
	final void deleteOrderProducts () {
		// Removes each ordered product's local database row, matched by its id.
		for (OrderProduct orderProduct : productList) {
			DBHelper.getInstance().delete(OrderProduct.class, "id=?", new String[]{orderProduct.getId()});
		}
	}
	/**
	 * 初始化金额相关的UI
	 */
	private void refreshPriceViews() {
		TextView paymentTextView = (TextView)findViewById(R.id.order_payment_fee_textView);
		
		// paymentFee is shown in currency with the currency sign and, times pointsRate, as points,
		// e.g. 20 becomes "4,000.00 积分"; the post fee is shown as zero points.
		memberPaymentFeeTextView.setText(getString(R.string.rmb_sign_str)+priceFormat.format(paymentFee));
		
		double points = paymentFee * pointsRate ;
		
		paymentTextView.setText(priceFormat.format(points)+" 积分");
		postFeeTextView.setText(priceFormat.format(0)+" 积分");
		
		actuallyTextView.setText(priceFormat.format(actualPayable)+" 积分");
		
		// Coupons are requested for the undiscounted points total, e.g. "4000.0" from
		// String.valueOf.
		requestDiscountTickets(String.valueOf(points));
	}
	
	@Override
	protected void initViews() {
		setContentView(R.layout.activity_order_confirm);
	}

	@Override
	protected void initData() {
		super.initData();
		consigneeTextView = (TextView)findViewById(R.id.order_consignee_textView);
		addressTextView = (TextView)findViewById(R.id.order_address_textView);
		contactPhoneTextView = (TextView)findViewById(R.id.order_contact_phone_textView);
		actuallyTextView = (TextView)findViewById(R.id.order_actually_textView);
		memberPaymentFeeTextView =(TextView)findViewById(R.id.member_order_payment_fee_rmb_textView);
		invoiceInfoLayout = (LinearLayout)findViewById(R.id.order_invoice_info_layout);
		
		useCouponTextView = (TextView)findViewById(R.id.use_coupon_textView);
		postFeeTextView = (TextView)findViewById(R.id.order_post_fee_textView);
	}
	
	@Override
	protected void initListeners() {
		super.initListeners();
		findViewById(R.id.order_submit_button).setOnClickListener(this);
		findViewById(R.id.order_invoice_layout).setOnClickListener(this);
		findViewById(R.id.order_consignee_layout).setOnClickListener(this);
		findViewById(R.id.select_coupon_layout).setOnClickListener(this);
	}

	@Override
	protected void initContent() {
		super.initContent();
		setTitleText(getString(R.string.receiving_information));
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		
		// When the extra is missing, the address, invoice, product and price setup are all
		// skipped.
		productList = (List<OrderProduct>)getIntent().getSerializableExtra("product_list");
		ticketList  = new ArrayList<TicketInfo>();
		if (productList != null) {
			fillAddress();
			findInvoiceViews();
			showProductList(productList);
			refreshPriceViews();
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes pair with onClick: 120 is the address picker, 10 the coupon selector and
		// 11 the invoice editor.
		if (requestCode == 120) { //收货地址选择
			if (resultCode == RESULT_OK) {
				addressInfo = (AddressInfo)data.getSerializableExtra("address_info");
				fillAddress();
			}
		} else if (requestCode == 10) { //优惠券选择
			if (resultCode == RESULT_OK) {//优惠券
				selectedTicket = (TicketInfo)data.getSerializableExtra("info");
				applyTicketDiscount(selectedTicket);
			} else if (resultCode == 2)
			{//不使用
				selectedTicket = null ;
				applyTicketDiscount(selectedTicket);
			}
		}
		
		// An empty title switches to the no-invoice hint; the content view is always overwritten,
		// with "" when no message comes back.
		if (requestCode == 11 && resultCode == RESULT_OK) 
		{
			if (data != null) {
				String title = data.getStringExtra("title");
				String mes = data.getStringExtra("message");
				if (!TextUtils.isEmpty(title)) {
					showInvoiceInfo();
					invoiceNameTextView.setText(title);
				} else {
					showInvoiceHint();
					invoiceHintTextView.setText("不需要发票");
				}
				
				if (!TextUtils.isEmpty(mes)) {
					invoiceContentTextView.setText(mes);
				} else {
					invoiceContentTextView.setText("");
				}
			} else {
				// Without result data, the screen also falls back to the no-invoice hint.
				invoiceHintTextView.setText("不需要发票");
				showInvoiceHint();
			}
			
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.order_consignee_layout:
			intent.setClass(this, AddressManagerActivity.class);
			startActivityForResult(intent, 120);
			break;
		case R.id.order_submit_button:
			//提交订单
			MemberInfo mi = AccountApi.getMemberInfo(this);
			// No order request is made until an address is chosen.
			if (addressInfo == null) {
				Toast.createToast(this, "请选择配送地址", 0).show();
				return ;
			}
			String prs = "" ;
			String mes = "";
			
			// A visible hint sends the fixed no-invoice text with empty content; otherwise the
			// shown title and content are sent.
			if ((invoiceHintTextView.getVisibility() == View.VISIBLE)) {
				prs = "不需要发票";
				mes = "";
			} else {
				prs = invoiceNameTextView.getText().toString();
				mes = invoiceContentTextView.getText().toString();
			}
			
			EditText balance = (EditText)findViewById(R.id.order_remark_edit);
			String resPre = "" ;
			// The remark text goes out as memo, or as "" when left blank.
			if (!TextUtils.isEmpty(balance.getText().toString())) {
				resPre = balance.getText().toString();
			}
			
			// payableAmount+"" gives Java's double text, e.g. 3500.0 becomes "3500.0"; the payment
			// type is always "alipay". When canSubmit is false, a toast asks the user to choose
			// the address again.
			if (canSubmit) {
				payableAmount = actualPayable;
				submitOrder(mi.getLoginToken(), productIds, itemNumbers,
						payableAmount+"", ticketNo, ticketAmount, prs, mes,
						"alipay", resPre, addressInfo.getId(),String.valueOf(logisticsFee));
			} else {
				Toast.createToast(this, "请重新选择配送地址", 0).show();
			}
			break;
		case R.id.select_coupon_layout:
			//选择优惠券
			
			if (couponSelectable) {
				intent.setClass(this, CouponSelectorActivity.class);
				// The selector receives the points total, the coupon list and the current ticket
				// number, or "" when none is applied.
				intent.putExtra("total", totalPrice);
				intent.putExtra("list", (Serializable)ticketList);
				if (selectedTicket != null) {
					intent.putExtra("ticketNo", selectedTicket.getTicketNo());
				} else {
					intent.putExtra("ticketNo", "");
				}
				startActivityForResult(intent, 10);
			}
			
			break;
		case R.id.order_invoice_layout:
			String invoiName = "" ;
			String invoiContent = "";
			intent.setClass(this, InvoiceAcitivty.class);
			if (!TextUtils.isEmpty(invoiceNameTextView.getText())) {
				invoiName = invoiceNameTextView.getText().toString();
			}
			
			if (!TextUtils.isEmpty(invoiceContentTextView.getText())) {
				invoiContent = invoiceContentTextView.getText().toString();
			}
			intent.putExtra("invoicecontent", invoiContent);
			// The no-invoice text is passed back as an empty title, which matches
			// onActivityResult, where an empty title shows the no-invoice hint.
			if (invoiName.equals("不需要发票")) {
				intent.putExtra("invoititle", "");
			} else {
				intent.putExtra("invoititle", invoiName);
			}
			startActivityForResult(intent, 11);
			break;
		}
	}
}

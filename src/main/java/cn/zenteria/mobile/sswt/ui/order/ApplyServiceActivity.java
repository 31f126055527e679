/*
 * Shows one order line for an after-sales request and posts that request to the shop server.
 * initContent reads the serialized order line and the starting quantity from the launching intent,
 * fetches the login token, and renders the line through showOrderLine. Tapping the exchange row
 * sets returnType to "2" and tapping the return row sets it to "1", swapping the checked images
 * each time. Tapping submit requires a non-empty mobile number, then sends the order id, item id,
 * type, mobile and the shown quantity through submitReturnOrder. initData and initListeners rely
 * on the layout set in initViews, and initListeners uses the buttons initData looks up, so the
 * three must run in that order.
 */
package cn.zenteria.mobile.sswt.ui.order;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.tools.KeyboardUtils;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.OrderLineInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * <p>申请售后页面</p>
 */
public class ApplyServiceActivity extends SswtBaseActivity {
	// 提交按钮
	private Button submitButton;
	// 页面上的换货按钮
	private ImageButton barterButton;
	// 页面上的退货按钮
	private ImageButton salesReturnButton;
	// 页面上的手机号码输入框
	private EditText mobileEditText;
	// 页面上的申请状态文本
	private TextView applyStateView;
	
	// 提交区域
	private LinearLayout submitLayout;
		
		/**
		 * Package-visible views looked up in initData. The second SKU name and value are filled
		 * only when the SKU text has at least two ';'-separated parts.
		 */
		TextView skuName1View;
		TextView skuName2View;
		TextView skuValue1View;
		TextView skuValue2View;
		Button addCountButton;
		Button subCountButton;
		ImageView logoView;
		TextView nameView;
		TextView priceView;
		TextView countView;
		
	// 商品主图加载器
	private ImageLoader imageLoader = ImageLoader.getInstance();
	// 图片设置
	private DisplayImageOptions imageOptions;
	// 页面上显示的订单商品对象
	OrderLineInfo orderLine;
	
	// 登录标识
	private String loginToken = "";
	// 售后类型，默认为1
	private String returnType = "1";
	// 退货数量
	int returnCount = 1;

	/**
	 * Fills the image, title, price and SKU views from the order line. A null line leaves every
	 * view untouched.
	 */
	private void showOrderLine(OrderLineInfo orderLine) {
		String sku1 = null, sku2 = null, value1 = null, value2 = null;
		if (orderLine != null) {
			// The image path from the order line is turned into a full URL by ServerConfig before
			// loading. The loader shows the placeholder drawable configured in initContent while
			// loading, on failure and for an empty URI.
			String imgUrl = ServerConfig.buildUrl(orderLine.getImageUrl());
			this.imageLoader.displayImage(imgUrl, this.logoView, this.imageOptions);
			this.nameView.setText(orderLine.getTitle());
			
			// Groups digits and keeps two fixed decimals: a sales price of 1234.5 shows as
			// "1,234.50" after the currency-sign string.
			DecimalFormat df = new DecimalFormat("###,###,##0.00");
			String price = new StringBuilder().append(getString(R.string.rmb_sign_str))
					.append(df.format(orderLine.getSalesPrice()))
					.toString();
			this.priceView.setText(price);
			if (!TextUtils.isEmpty(orderLine.getSkuProps())) {
				// SKU text is split on ';' into properties, and each property is split on the
				// full-width colon into a name and a value. For example "Color：Red;Size：L" gives
				// name1 "Color", value1 "Red", name2 "Size" and value2 "L". Only the first two
				// properties are ever shown.
				String[] skuPropStr = orderLine.getSkuProps().split(";");
				if (null != skuPropStr && skuPropStr.length > 1) {
					String[] sku1Value = skuPropStr[0].split("：");
					String[] sku2Value = skuPropStr[1].split("：");
					if (null != sku1Value && sku1Value.length > 1) {
						sku1 = sku1Value[0];
						value1 = sku1Value[1];
					}
					if (null != sku2Value && sku2Value.length > 1) {
						sku2 = sku2Value[0];
						value2 = sku2Value[1];
					}
					this.skuName1View.setVisibility(View.VISIBLE);
					this.skuName2View.setVisibility(View.VISIBLE);
					this.skuValue1View.setVisibility(View.VISIBLE);
					this.skuValue2View.setVisibility(View.VISIBLE);
					this.skuName1View.setText(new StringBuilder().append(sku1).append("：").toString());
					this.skuName2View.setText(new StringBuilder().append(sku2).append("：").toString());
					this.skuValue1View.setText(value1);
					this.skuValue2View.setText(value2);
				} else {
					String[] sku1Value = skuPropStr[0].split("：");
					if (null != sku1Value && sku1Value.length > 1) {
						sku1 = sku1Value[0];
						value1 = sku1Value[1];
					}
					this.skuName1View.setVisibility(View.VISIBLE);
					this.skuValue1View.setVisibility(View.VISIBLE);
					this.skuName1View.setText(new StringBuilder().append(sku1).append("：").toString());
					this.skuValue1View.setText(value1);
				}
			}
		}
	}

	/**
	 * <p>提交订单申请售后请求</p>
	 * @param loginToken 登录标识
	 * @param orderId 订单号
	 * @param ItemId 商品项ID
	 * @param type 售后类型
	 * @param mobile 手机号码
	 * @param count 售后商品数量
	 * */
	private void submitReturnOrder(String loginToken, String orderId, String ItemId, String type, String mobile, String count) {
		this.showProgressDialog(false);
		// Parameter names are the server's field names and are sent exactly as written.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("loginToken", loginToken));
		params.add(new BasicNameValuePair("itemId", ItemId));
		params.add(new BasicNameValuePair("orderId", orderId));// 订单号
		params.add(new BasicNameValuePair("returnType", type));// 售后类型
		params.add(new BasicNameValuePair("moblieNum", mobile));// 手机号
		params.add(new BasicNameValuePair("returnCount", count));// 数量
		// ApplyServiceResultType supplies the expected reply type, and ApplyServiceCallback, built
		// around this activity, receives the reply.
		Type resultType = new ApplyServiceResultType(this).getType();
		HttpClient.getInstance(this).request(this, "https://shop.example/mserver/postReturnOrder.bdo", params, resultType,
				new ApplyServiceCallback(this));
	}
	
	// 完成对所有控件的加载与声明
	@Override
	public void initViews() {
		this.setContentView(R.layout.activity_order_apply_service);
	}

	// 完成对所有控件赋值
	@Override
	protected void initData() {
		super.initData();
		// Every lookup here needs the layout from initViews to be set already. A view missing from
		// that layout leaves its field null.
		this.submitButton = (Button)this.findViewById(R.id.submit_apply_btn);
		this.barterButton = (ImageButton)this.findViewById(R.id.my_barter_im);
		this.salesReturnButton = (ImageButton)this.findViewById(R.id.my_sales_return_im);
		this.mobileEditText = (EditText)this.findViewById(R.id.my_moblie_num_ed);
		this.submitLayout = (LinearLayout)this.findViewById(R.id.my_submit_layout);
		this.applyStateView = (TextView)this.findViewById(R.id.my_apply_states_tv);
		this.skuName1View = (TextView)this.findViewById(R.id.commodity_sku_prop_name1_textView);
		this.skuName2View = (TextView)this.findViewById(R.id.commodity_sku_prop_name2_textView);
		this.skuValue1View = (TextView)this.findViewById(R.id.commodity_sku_prop_value1_textView);
		this.skuValue2View = (TextView)this.findViewById(R.id.commodity_sku_prop_value2_textView);
		this.logoView = (ImageView)this.findViewById(R.id.commodity_logo_imageView);
		this.nameView = (TextView)this.findViewById(R.id.commodity_name_textView);
		this.priceView = (TextView)this.findViewById(R.id.commodity_price_textView);
		this.addCountButton = (Button)this.findViewById(R.id.commodity_add_count_button);
		this.countView = (TextView)this.findViewById(R.id.commodity_count_textView);
		this.subCountButton = (Button)this.findViewById(R.id.commodity_sub_count_button);
	}

	// 完成对所有控件事件注册
	@Override	
	protected void initListeners() {
		super.initListeners();
		this.submitButton.setOnClickListener(this);
		// Clicks are taken on the enclosing rows rather than on the image buttons, so onClick
		// switches on the row ids.
		this.findViewById(R.id.my_barter_relayout).setOnClickListener(this);
		this.findViewById(R.id.my_sales_return_relayout).setOnClickListener(this);
		// The quantity buttons use their own listeners, each holding this activity, instead of
		// going through onClick.
		this.addCountButton.setOnClickListener(new ApplyServiceIncreaseListener(this));
		this.subCountButton.setOnClickListener(new ApplyServiceDecreaseListener(this));
		
	}

	// 完成对所有数据加载
	@Override
	protected void initContent() {
		// The launching intent must carry "info" as a serialized OrderLineInfo and "num" as a
		// decimal string. A missing or non-numeric "num" makes Integer.valueOf throw.
		super.initContent();
		this.leftLogoButton.setVisibility(View.GONE);
		this.leftButton.setVisibility(View.VISIBLE);
		this.setTitleText(this.getString(R.string.apply_sales_return_str));
		
		/**
		 * 图片显示配置,提前配置
		 */
		this.imageOptions = new DisplayImageOptions.Builder()
				// 空链接显示
				.showImageForEmptyUri(R.drawable.loading_detail_bg) 
				// 打开时显示
				.showImageOnLoading(R.drawable.loading_detail_bg) 
				// 加载失败时显示
				.showImageOnFail(R.drawable.loading_detail_bg) 
				.bitmapConfig(Bitmap.Config.RGB_565)
				// 开启内存缓存
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
		
		// 订单中的某个商品对象
		this.orderLine = (OrderLineInfo) getIntent().getSerializableExtra("info");
		// 商品数量
		this.returnCount = Integer.valueOf(getIntent().getStringExtra("num"));

		// The token is read once here and reused for every submit.
		this.loginToken = AccountApi.getLoginToken(this);
		// Runs only after imageOptions is built above, because showOrderLine passes those options
		// to the loader.
		showOrderLine(orderLine);
	}
	
	/**
	 * <p>处理点击事件</p>
	 * */
	@Override
	public void onClick(View v) {
		// The base handler runs first for every click, before the ids handled here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.submit_apply_btn:
			// The number is trimmed, so input made only of spaces counts as empty and stops the
			// submit with a toast.
			String mobile = this.mobileEditText.getText().toString().trim();
			if (TextUtils.isEmpty(mobile)) {
				Toast.makeText(this, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
				return;
			}
			KeyboardUtils.hideSoftInput(this.mobileEditText);
			// The quantity sent is the text shown in countView, not the returnCount field.
			submitReturnOrder(this.loginToken, this.orderLine.getOrderId(), this.orderLine.getItemId(), this.returnType, mobile, this.countView.getText().toString().trim());
			break;
		case R.id.my_barter_relayout:
			// 换货
			this.returnType = "2";
			// Only the image resources show the choice. returnType keeps the selected value ("2"
			// here; "1" for the return row, which is also the default) until the next tap.
			this.barterButton.setImageResource(R.drawable.checked_bg);
			this.salesReturnButton.setImageResource(R.drawable.unchecked_bg);
			break;
		case R.id.my_sales_return_relayout:
			// 退货
			this.returnType = "1";
			this.barterButton.setImageResource(R.drawable.unchecked_bg);
			this.salesReturnButton.setImageResource(R.drawable.checked_bg);
			break;
		default:
			break;
		}
	}
}

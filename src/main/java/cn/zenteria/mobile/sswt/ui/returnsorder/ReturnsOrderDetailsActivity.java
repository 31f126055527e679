/*
 * Shows one returns order received as a serializable intent extra: product image, name, price,
 * quantity, order number, status, apply time, refund total and up to two spec name/value pairs.
 * initData looks up the views, and initContent builds the image options and then calls
 * bindOrderInfo. Binding depends on both of those steps, so it must come last.
 */
package cn.zenteria.mobile.sswt.ui.returnsorder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenteria.mobile.library.tools.DateUtil;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.ReturnsOrderListItemInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

public class ReturnsOrderDetailsActivity extends SswtBaseActivity {
	private TextView orderNumberView;
	private TextView statusView;
	private TextView totalView;
	private TextView applyTimeView;
	
	ImageView logoView;
	TextView nameView;
	TextView priceView;
	TextView skuValue1View;
	TextView skuValue2View;
	TextView skuName1View;
	TextView skuName2View;
	TextView countView;
	
	ReturnsOrderListItemInfo orderItem;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	/**
	 * A null order binds nothing, and the layout keeps its default contents.
	 */
	private void bindOrderInfo(ReturnsOrderListItemInfo orderItem) {
		if (orderItem != null) {
	    	String imageUrl = ServerConfig.buildUrl(orderItem.getImageUrl());
			imageLoader.displayImage(imageUrl, logoView, displayOptions);
			
			nameView.setText(orderItem.getTitle());

			// Groups thousands and always keeps two decimals; for example, 1234.5 becomes
			// "1,234.50" and 0.5 becomes "0.50".
			DecimalFormat df = new DecimalFormat("###,###,##0.00");
			String money = this.getString(R.string.rmb_sign_str) + df.format(orderItem.getBuyAmount());
			priceView.setText(money);
			
			orderNumberView.setText(orderItem.getApplyNo());
			statusView.setText(orderItem.getStatusName());
			
			//数量
			if (!TextUtils.isEmpty(orderItem.getUnitName())) {
				// The unit name follows the quantity directly, with no space between them.
				countView.setText(orderItem.getQty() + orderItem.getUnitName());
			}
			else {
				countView.setText(orderItem.getQty());
			}
			
			//申请时间
			final String dateFormat = "yyyy-MM-dd HH:mm:ss";
			// A null apply time shows as an empty string instead of a formatted date.
			String applyTime = (orderItem.getApplyTime() != null ? DateUtil.getFormatDateTime(orderItem.getApplyTime().longValue(), dateFormat) : "");
			applyTimeView.setText(applyTime);
			
			//退款总额
			String totalStr = df.format(orderItem.getReturnAmount()) + " " + "积分";
			// The refund total reuses the two-decimal price format, followed by a space and a
			// fixed points label, with no currency sign.
			totalView.setText(totalStr);
			
			//规格
			if (!TextUtils.isEmpty(orderItem.getSkuProps())) {
				String skuProps = orderItem.getSkuProps();
				// Spec props are entries separated by semicolons, each split on the full-width
				// colon "："; for example, "Color：Red;Size：L" gives Color/Red and Size/L.
				String[] props = skuProps.split(";");
				// Only the first two entries are shown; a third or later entry is ignored.
				if (props.length > 1) { //双规格
					String[] tokens1 = props[0].split("：");
					String[] tokens2 = props[1].split("：");
					
					String skuName1 = null;
					String skuName2 = null;
					String skuValue1 = null;
					String skuValue2 = null;
					
					// An entry without a full-width colon leaves its name and value null; then the
					// name view shows "null：" and the value view shows nothing. Only the text
					// between the first and second colon becomes the value.
					if (tokens1 != null && tokens1.length > 1) {
						skuName1 = tokens1[0];
						skuValue1 = tokens1[1];
					}

					if (tokens2 != null && tokens2.length > 1) {
						skuName2 = tokens2[0];
						skuValue2 = tokens2[1];
					}
					
					// These views are made visible only when spec props exist; otherwise their
					// visibility is left as the layout defines it.
					skuName1View.setVisibility(View.VISIBLE);
					skuName2View.setVisibility(View.VISIBLE);
					skuValue1View.setVisibility(View.VISIBLE);
					skuValue2View.setVisibility(View.VISIBLE);
					
					skuName1View.setText(skuName1 + "：");
					skuName2View.setText(skuName2 + "：");
					skuValue1View.setText(skuValue1);
					skuValue2View.setText(skuValue2);
				}
				else { //单规格
					// With a single entry, only the first name/value pair is made visible, and the
					// second pair's visibility is not touched.
					String[] tokens = props[0].split("：");
					String skuName = null;
					String skuValue = null;
					
					if (tokens != null && tokens.length > 1) {
						skuName = tokens[0];
						skuValue = tokens[1];
					}
					
					skuName1View.setVisibility(View.VISIBLE);
					skuValue1View.setVisibility(View.VISIBLE);
					
					skuName1View.setText(skuName + "：");
					skuValue1View.setText(skuValue);
				}
			}
		}
	}
	
	@Override
	public void initViews() {
		setContentView(R.layout.activity_returns_order_detail);
	}
	

	@Override
	protected void initData() {
		super.initData();
		
		orderNumberView = (TextView)findViewById(R.id.returns_order_detail_order_number_textView);
		statusView = (TextView)findViewById(R.id.returns_order_detail_order_status_textView);
		totalView = (TextView)findViewById(R.id.returns_order_detail_order_total_textView);
		applyTimeView = (TextView)findViewById(R.id.returns_order_detail_order_apply_time_textView);
		
		skuName1View = (TextView)findViewById(R.id.commodity_sku_prop_name1_textView);
		skuName2View = (TextView)findViewById(R.id.commodity_sku_prop_name2_textView);
		skuValue1View = (TextView)findViewById(R.id.commodity_sku_prop_value1_textView);
		skuValue2View = (TextView)findViewById(R.id.commodity_sku_prop_value2_textView);

		logoView = (ImageView)findViewById(R.id.commodity_logo_imageView);
		nameView = (TextView)findViewById(R.id.commodity_name_textView);
		priceView = (TextView)findViewById(R.id.commodity_price_textView);
		countView = (TextView)findViewById(R.id.commodity_count_textView);
	}
	

	@Override
	protected void initListeners() {
		super.initListeners();
	}

	@Override
	protected void initContent() {
		super.initContent();
		
		setTitleText(getString(R.string.order_detail_sub_title));
		
		this.leftLogoButton.setVisibility(View.GONE);
		// The logo button is replaced by the back button in the title bar.
		this.leftButton.setVisibility(View.VISIBLE);
		
		// 商品图片
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.loading_detail_bg)
		.showImageForEmptyUri(R.drawable.loading_detail_bg)
		.showImageOnFail(R.drawable.loading_detail_bg)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.build();
		
		//读取订单信息
		this.orderItem = (ReturnsOrderListItemInfo)getIntent().getSerializableExtra("itemInfo");;
		// The order comes from the itemInfo extra set by ReturnsOrderItemClickListener. It is
		// bound only after displayOptions exists, because the image load uses those options.
		this.bindOrderInfo(this.orderItem);
	}
}

/*
 * Shows one card product handed over by the launching Intent. initData binds the layout's image
 * and text views, and initContent loads the product's small image through Universal Image Loader.
 * initContent then fills the name, price, description and title from the product's two property
 * slots. The lookups in initData rely on initViews having set the layout, and initContent relies
 * on both. The only button shows a short toast.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.CardProduct;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CardCommodityDetailActivity extends SswtBaseActivity {

	/**
	 * ImageLoader.getInstance returns the process-wide loader, which must have been configured
	 * with init before displayImage runs.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;

	private CardProduct product;

	private ImageView detailImageView;
	private TextView nameTextView = null;
	private TextView priceTextView;
	private TextView descriptionTextView;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_card_product_detail);
	}

	@Override
	protected void initData() {
		super.initData();
		detailImageView = (ImageView) findViewById(R.id.card_commodity_details_imageview);
		nameTextView = (TextView) this.findViewById(R.id.card_commodity_name_textView);
		priceTextView = (TextView) findViewById(R.id.card_commodity_need_integral_tv);
		descriptionTextView = (TextView) findViewById(R.id.card_commodity_details_tv2);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		findViewById(R.id.card_commodity_details_btn).setOnClickListener(this);
	}

	@Override
	protected void initContent() {
		super.initContent();
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		// RGB_565 stores two bytes per pixel instead of four. The stub drawable shows while
		// loading, the other one when the URL is empty, and loaded images are cached in memory and
		// on disk.
		displayOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.loading_adv_detail_bg)
				.showImageForEmptyUri(R.drawable.loading_product_detail_bg)
				.cacheOnDisc(true).cacheInMemory(true).build();

		// Requires a CardProduct stored under "info"; without one, product is null and the next
		// line throws.
		product = (CardProduct) getIntent().getSerializableExtra("info");
		String url = ServerConfig.buildUrl(product.getSmallImageUrl());
		imageLoader.displayImage(url, detailImageView, displayOptions);
		priceTextView.setText(product.getFirstItemSalesPrice());

		// The first property name decides the slots: if it equals the literal label, slot 1 fills
		// the description and slot 2 the name and title, otherwise they swap. getItemPropName1
		// must not return null, since equals is called on it.
		if (product.getItemPropName1().equals("购买要求")) {// 表示第一个描述为条件，第二个描述为描述信息
			descriptionTextView.setText(product.getItemPropValueString1());
			nameTextView.setText(product.getItemPropValueString2());
			setTitleText(product.getItemPropValueString2());
		} else {
			descriptionTextView.setText(product.getItemPropValueString2());
			nameTextView.setText(product.getItemPropValueString1());
			setTitleText(product.getItemPropValueString1());
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.card_commodity_details_btn:
			Toast.makeText(this, getString(R.string.developed_hint), Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

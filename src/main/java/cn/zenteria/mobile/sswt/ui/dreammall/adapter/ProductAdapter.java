/*
 * Binds products to grid rows with an image, title, two formatted prices, a member badge and a
 * like button with its count. The constructor loads the member info once, and in member mode "1"
 * the rule text as well. getView fills each row from its product and attaches
 * AttentionClickListener objects that carry the adapter, holder and product. After a server reply,
 * AttentionCallback uses these to restyle the row, update the product and call
 * notifyDataSetChanged.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zenteria.mobile.library.activity.BaseActivity;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.model.Product;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class ProductAdapter extends BaseAdapter {

	BaseActivity activity = null;
	private List<Product> products = null;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions imageOptions;
	// 判断是否是会员制优惠
	private String memberMode = "";
	/**
	 * Stays empty unless memberMode is "1"; it then holds the rule text shown on member buttons.
	 */
	private String discountText = "";
	// 会员信息
	MemberInfo memberInfo = null;

	public ProductAdapter(BaseActivity activity, List<Product> products, String memberMode) {
		this.activity = activity;
		this.products = products;
		this.memberMode = memberMode;
		initDiscountText();
		this.imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading_detail_bg)
				.showImageForEmptyUri(R.drawable.loading_detail_bg).showImageOnFail(R.drawable.loading_detail_bg)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisc(true).build();
		// memberInfo supplies the login token that AttentionClickListener checks and sends.
		this.memberInfo = AccountApi.getMemberInfo(this.activity);
	}

	private void initDiscountText() {
		// The equals test alone already requires a non-empty value; only the exact string "1"
		// loads the rule text.
		if (!TextUtils.isEmpty(memberMode) && "1".equals(memberMode)) {
			discountText = AccountApi.getRuleText(activity);
		}
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Unlike the category adapters, ids here are positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Product product = (Product) getItem(position);
		ListItemHolder holder;
		if (convertView == null) {
			holder = new ListItemHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.new_commodity_grid_item, null);
			holder.logoView = (ImageView) convertView.findViewById(R.id.commodity_logo_imageView);
			holder.titleView = (TextView) convertView.findViewById(R.id.commodity_name_textView);
			holder.nameView = (TextView) convertView.findViewById(R.id.commodity_price_textView);
			holder.detailView = (TextView) convertView.findViewById(R.id.commodity_selling_textView);

			holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.discount_member_layout);
			holder.firstButton = (Button) convertView.findViewById(R.id.discount_member_btn);
			holder.secondButton = (Button) convertView.findViewById(R.id.attention_btn);
			holder.buttonLayout = (LinearLayout) convertView.findViewById(R.id.attention_layout1);
			holder.statusView = (TextView) convertView.findViewById(R.id.attention_count_tv);

			convertView.setTag(holder);
		} else {
			holder = (ListItemHolder) convertView.getTag();
		}

		if (product != null) {
			/* 会员按钮显示 */
			String channel = product.getChannel();
			// Only channel "MEMBER" shows the member layout with discountText; any other channel,
			// or null, hides it, which also resets a recycled row.
			if (channel != null && !TextUtils.isEmpty(channel) && "MEMBER".equals(channel)) {
				holder.detailLayout.setVisibility(View.VISIBLE);
				holder.firstButton.setText(discountText);
			} else {
				holder.detailLayout.setVisibility(View.GONE);
			}

			String url = ServerConfig.buildUrl(product.getSmallImageUrl());
			imageLoader.displayImage(url, holder.logoView, imageOptions);
			if (product.getTitle() != null) {
				holder.titleView.setText(product.getTitle());
			}
			// 金额显示格式
			DecimalFormat df = new DecimalFormat("###,###,##0.00");
			// nameView gets the market_price label with the first item's sales price; detailView
			// gets the commodity_selling label with its standard price.
			String marketPrice = activity.getString(R.string.market_price) + activity.getString(R.string.rmb_sign_str)
					+ df.format(product.getFirstItemSalesPrice());
			String sellingPrice = activity.getString(R.string.commodity_selling)
					+ activity.getString(R.string.rmb_sign_str) + df.format(product.getFirstItemStandardPrice());
			holder.nameView.setText(marketPrice);
			holder.detailView.setText(sellingPrice);
			// setFlags sets the whole flag set to STRIKE_THRU_TEXT_FLAG, replacing whatever flags
			// the paint had before.
			holder.detailView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

			// 判断关注显示
			if (product.isAttention()) {
				holder.secondButton.setBackgroundResource(R.drawable.concern_bg);
			} else {
				holder.secondButton.setBackgroundResource(R.drawable.not_concern_bg);
			}
			// The count comes from the product, which AttentionCallback updates before the redraw.
			holder.statusView.setText("已有" + product.getCollectCount() + "人点赞");
		}

		// 关注按钮,切换关注状态
		holder.buttonLayout.setOnClickListener(new AttentionClickListener(this, holder, product.getId(), product));
		// The wrapping layout and the button each get a listener for the same product, so a tap on
		// either area sends the toggle request.
		holder.secondButton.setOnClickListener(new AttentionClickListener(this, holder, product.getId(), product));
		return convertView;
	}
}

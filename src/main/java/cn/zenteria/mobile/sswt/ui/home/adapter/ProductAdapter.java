/*
 * Binds home-page products to grid cells showing the image, brand, title and two formatted prices.
 * Cells are recycled through a ProductViewHolder kept in each view's tag. Images load
 * asynchronously from a full URL built from the product's small image path. A divider is shown
 * only in cells at even positions.
 */
package cn.zenteria.mobile.sswt.ui.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.Product;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 首页商品适配器
 */
public class ProductAdapter extends BaseAdapter {

	private Context context = null;
    private List<Product> products = null;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Shared by all cells. The loading background stands in while loading and for an empty URL,
	 * and RGB_565 keeps each bitmap at two bytes per pixel.
	 */
	private DisplayImageOptions displayOptions = 
			new DisplayImageOptions.Builder()
	 		.showStubImage(R.drawable.loading_detail_bg)
	 		.bitmapConfig(Bitmap.Config.RGB_565)
	 		.showImageForEmptyUri(R.drawable.loading_detail_bg)
	 		.cacheOnDisc(true)
	 		.cacheInMemory(true)
	 		.build();

    public ProductAdapter(Context context, List<Product> commodities) {
        this.context = context;
        this.products = commodities;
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
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	Product commodity = products.get(position);
    	ProductViewHolder holder = null;
        if (convertView == null) {
        	holder = new ProductViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.new_home_commodity_grid_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.new_home_commodity_logo_imageView);
            holder.divider = (ImageView) convertView.findViewById(R.id.new_home_commodity_divide_imageView);
            holder.brandNameText = (TextView) convertView.findViewById(R.id.new_home_commodity_brand_name_tv);
            holder.nameText = (TextView) convertView.findViewById(R.id.new_home_commodity_name_tv);
            // Field names and view ids cross here: sellingPriceText is the market_price view and
            // marketPriceText is the stage_price view.
            holder.sellingPriceText = (TextView) convertView.findViewById(R.id.new_home_commodity_market_price_tv);
            holder.marketPriceText = (TextView) convertView.findViewById(R.id.new_home_commodity_stage_price_tv);
            convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}
        if (commodity != null) {
        	String url = ServerConfig.buildUrl(commodity.getSmallImageUrl());
        	imageLoader.displayImage(url, holder.image, displayOptions);
        	// A null title leaves the text as it was, so a recycled cell can keep the previous
        	// product's title.
        	if (commodity.getTitle() != null) {
        		holder.nameText.setText(commodity.getTitle());
			}
        	holder.brandNameText.setText(commodity.getBrandName());
        	// The pattern groups thousands and keeps two decimals; for example, 12345.5 becomes
        	// 12,345.50 and 0.5 becomes 0.50.
        	DecimalFormat format = new DecimalFormat("###,###,##0.00");
        	// The market-price string uses the first item's sales price, and the selling string
        	// below uses the first item's standard price.
        	String marketPriceString = context.getString(R.string.market_price)
        			+ context.getString(R.string.rmb_sign_str)
        			+ format.format(commodity.getFirstItemSalesPrice());
        	String sellingPriceString = context.getString(R.string.commodity_selling)
        			+ context.getString(R.string.rmb_sign_str)
        			+ format.format(commodity.getFirstItemStandardPrice());
        	holder.sellingPriceText.setText(sellingPriceString);
        	holder.marketPriceText.setText(marketPriceString);
        	
        	// Even positions (0, 2, 4) show the divider and odd ones hide it. Both branches are
        	// needed because a recycled cell keeps its previous visibility.
        	if (position%2 == 0) {
        		holder.divider.setVisibility(View.VISIBLE);
			} else {
				holder.divider.setVisibility(View.GONE);
			}
		}
        return convertView;
    }
    
}

/*
 * Supplies brand items to an adapter view on the home screen. Each item shows a sized brand image,
 * the brand name followed by a sale suffix string, and a small logo. Views are recycled through a
 * BrandViewHolder stored as the view tag. Both images load asynchronously through the shared
 * ImageLoader with the same display options.
 */
package cn.zenteria.mobile.sswt.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.BrandInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 首页品牌适配器
 */
public class BrandAdapter extends BaseAdapter {

    private Context context = null;
    private List<BrandInfo> brands = null;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Pixel size applied to every brand image, supplied by the caller so all items match.
     */
    private int itemWidth;
	private int itemHeight;

    public BrandAdapter(Activity activity, List<BrandInfo> brands, int width, int height) {
    	// The same background is used for loading, empty URL and failure, so a recycled image view
    	// shows it instead of the previous brand's picture while the new one loads.
    	displayOptions = new DisplayImageOptions.Builder()
    			.showImageOnLoading(R.drawable.loading_adv_detail_bg)
    			.showImageForEmptyUri(R.drawable.loading_adv_detail_bg)
    			.showImageOnFail(R.drawable.loading_adv_detail_bg)
				.bitmapConfig(Bitmap.Config.RGB_565)
    			.cacheInMemory(true).cacheOnDisc(true).build();
        this.context = activity;
        this.brands = brands;
        itemHeight = height;
        itemWidth = width;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	BrandInfo brand = (BrandInfo) getItem(position);
    	BrandViewHolder holder = null;
        // Child views are looked up only when a row view is first inflated; recycled views reuse
        // the holder saved in their tag.
        if (convertView == null) {
        	holder = new BrandViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.brand_list_item, null);
            holder.logoImage = (ImageView) convertView.findViewById(R.id.commodity_brand_logo_imageView);
            holder.nameText = (TextView) convertView.findViewById(R.id.new_home_linearlayout3_tv1);
            holder.smallLogoImage = (ImageView) convertView.findViewById(R.id.commodity_brand_small_logo_im);
            convertView.setTag(holder);
		} else {
			holder = (BrandViewHolder) convertView.getTag();
		}
        // A null list element skips binding, so a recycled row keeps showing the previous brand.
        if (brand != null) {
        	// New params are built on each bind; for example, width 200 and height 100 size the
        	// logo view to 200 by 100 pixels whatever the source image size.
        	RelativeLayout.LayoutParams logoParams =
    				new RelativeLayout.LayoutParams(itemWidth, itemHeight);
    		holder.logoImage.setLayoutParams(logoParams);
        	
        	String brandImageUrl = ServerConfig.buildUrl(brand.getImageUrl());
        	imageLoader.displayImage(brandImageUrl, holder.logoImage, displayOptions);
        	// The displayed name is the brand name with the sale suffix string appended.
        	holder.nameText.setText(brand.getName() + context.getString(R.string.new_home_brand_sale_tv));
        	String brandLogoImageUrl = ServerConfig.buildUrl(brand.getLogoImageUrl());
        	imageLoader.displayImage(brandLogoImageUrl, holder.smallLogoImage, displayOptions);
        }
        return convertView;
    }
    
}

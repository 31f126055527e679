/*
 * Binds brand records to list rows. Each row shows a large brand image sized to a caller-given
 * width and height, a small logo, and the brand name followed by a localized suffix string. Rows
 * are recycled through a BrandViewHolder stored in the view tag. Both images load asynchronously
 * through the shared Universal Image Loader instance, with one placeholder shown while loading,
 * for an empty URI and on failure.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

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
 * 品牌列表数据适配器
 *
 */
public class BrandAdapter extends BaseAdapter {

	private Context context = null;
	
	private List<BrandInfo> brands = null;
	
	private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * One options object serves both images of every row. RGB_565 uses half the memory of
     * ARGB_8888 per pixel but drops alpha, and memory plus disk caching avoids refetching while
     * scrolling.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.loading_adv_detail_bg) // 设置图片在下载期间显示的图片
		.showImageForEmptyUri(R.drawable.loading_adv_detail_bg)// 设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.loading_adv_detail_bg)	// 设置图片加载/解码过程中错误时候显示的图片
		.bitmapConfig(Bitmap.Config.RGB_565)	
		.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
		.cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
		.build();

	/**
	 * Pixel size applied to the large logo on every bind, so all tiles come out the same size.
	 */
	private int itemWidth;
	private int itemHeight;
	
	public BrandAdapter(Activity aActivity, List<BrandInfo> aBrands, int itemWidth, int itemHeight) {
		
		context = aActivity;
		brands = aBrands;
		this.itemHeight = itemHeight;
		this.itemWidth = itemWidth;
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
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		BrandInfo brand = (BrandInfo)getItem(position);
		BrandViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new BrandViewHolder();	
			convertView = LayoutInflater.from(context).inflate(R.layout.new_brand_list_item, null);
			
			viewHolder.logoImage = (ImageView)convertView.findViewById(R.id.commodity_brand_logo_imageView);
			viewHolder.smallLogoImage = (ImageView)convertView.findViewById(R.id.commodity_brand_small_logo_im);
			viewHolder.titleText = (TextView)convertView.findViewById(R.id.new_home_linearlayout3_tv1);
			
			// The holder is kept in the tag so that recycled views skip the findViewById lookups.
			convertView.setTag(viewHolder);	
		}
		else {
			viewHolder = (BrandViewHolder)convertView.getTag();
		}
		
		if (brand != null) {
			// New RelativeLayout params are built on each bind, which relies on the logo's parent
			// being a RelativeLayout.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
			viewHolder.logoImage.setLayoutParams(params);
			String imgUrl = ServerConfig.buildUrl(brand.getImageUrl());
			// The loader ties each ImageView to its latest URI, so a recycled row does not keep
			// showing a previous brand's image.
			imageLoader.displayImage(imgUrl, viewHolder.logoImage, displayOptions);
			String smallLogoImage = ServerConfig.buildUrl(brand.getLogoImageUrl());
			imageLoader.displayImage(smallLogoImage, viewHolder.smallLogoImage, displayOptions);
			
			viewHolder.titleText.setText(brand.getName()+context.getString(R.string.new_home_brand_sale_tv));
		}
		
		return convertView;
	}
	
	
}

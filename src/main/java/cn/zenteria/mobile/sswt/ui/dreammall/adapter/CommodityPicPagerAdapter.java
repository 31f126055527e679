/*
 * Pager adapter that shows one image per URL: each page inflates a layout, expands its URL with
 * ServerConfig.buildUrl and hands it to Universal Image Loader. The inflated page is itself the
 * key object, so isViewFromObject compares by identity and destroyItem removes that same view from
 * the container.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CommodityPicPagerAdapter extends PagerAdapter {
private LayoutInflater inflater;
	
	
	private List<String> imageUrls;
	private Context context;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * RGB_565 uses 2 bytes per pixel instead of the 4 used by ARGB_8888. The placeholder shows
	 * while loading and for an empty URI, and images are cached both in memory and on disc.
	 */
	private DisplayImageOptions displayOptions=new DisplayImageOptions.Builder()
	  	.bitmapConfig(Bitmap.Config.RGB_565)
		.showStubImage(R.drawable.loading_adv_detail_bg)
		.showImageForEmptyUri(R.drawable.loading_adv_detail_bg)
		.cacheOnDisc(true)
		.cacheInMemory(true)
		.build();
		
	
	public CommodityPicPagerAdapter(Context context, List<String> imageUrls) {
		
		this.context = context;
		this.imageUrls = imageUrls;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		View imageLayout = inflater.inflate(R.layout.home_adv, null);
		ImageView imageView = (ImageView) imageLayout.findViewById(R.id.guide_content_imageview);
		// FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		String url = imageUrls.get(position);

		url = ServerConfig.buildUrl(url);

		imageLoader.displayImage(url, imageView, displayOptions);

		container.addView(imageLayout);
		return imageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}

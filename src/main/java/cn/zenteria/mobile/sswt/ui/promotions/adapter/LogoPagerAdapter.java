/*
 * Feeds a ViewPager with one full-size image page per URL in the list, loading each picture
 * asynchronously through the shared ImageLoader singleton. The constructor fixes the display
 * options once. instantiateItem inflates a page, starts its load, adds it to the container and
 * returns that same view as the page key. destroyItem removes the key view, and isViewFromObject
 * matches pages by identity.
 */
package cn.zenteria.mobile.sswt.ui.promotions.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zenteria.mobile.sswt.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class LogoPagerAdapter extends PagerAdapter {
    private List<String> imageUrls;
	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	
	public LogoPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;

        inflater = LayoutInflater.from(this.context);
        
        // RGB_565 uses half the memory of ARGB_8888 but drops alpha. The same placeholder shows
        // while loading and for an empty URL, and loaded images are cached in memory and on disc.
        displayOptions = new DisplayImageOptions.Builder()
	    .bitmapConfig(Bitmap.Config.RGB_565)
		.showStubImage(R.drawable.loading_adv_detail_bg)
		.showImageForEmptyUri(R.drawable.loading_adv_detail_bg)
		.cacheOnDisc(true)
		.cacheInMemory(true)
		.build();
    }
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}
	
	@Override
	public int getCount() {
		return this.imageUrls.size();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated with no parent, so the page is attached only by the addView call below.
		View itemView = inflater.inflate(R.layout.guide_content, null);
		
		ImageView imageView = (ImageView) itemView.findViewById(R.id.guide_content_imageview);
		// FIT_XY stretches the picture to fill the page exactly, ignoring its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		String url = imageUrls.get(position);
		
		imageLoader.displayImage(url, imageView, displayOptions);
		container.addView(itemView);

		return itemView;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}

/*
 * Feeds a ViewPager with one page per advertisement. Each page is an image loaded asynchronously
 * from the server that opens the advertisement's detail when clicked. AdvClickListener reads the
 * package-visible list and context fields directly, so they must stay set while pages exist.
 */
package cn.zenteria.mobile.sswt.ui.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.AdvertisementInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 首页多页面广告适配器
 */
public class AdvsPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    List<AdvertisementInfo> advertisements;
    Context context;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * One options object serves every page. RGB_565 uses two bytes per pixel, and the loading
     * background shows both while loading and when the URL is empty.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showStubImage(R.drawable.loading_adv_detail_bg)
            .showImageForEmptyUri(R.drawable.loading_adv_detail_bg).cacheOnDisc(true).cacheInMemory(true).build();
    public AdvsPagerAdapter(Context context,
            List<AdvertisementInfo> advertisements) {
        super();
        this.context = context;
        this.advertisements = advertisements;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public int getCount() {
        return advertisements.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh page view is inflated on every call with no reuse; destroyItem removes it from
        // the container again.
        View view = inflater.inflate(R.layout.home_adv, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.guide_content_imageview);
        imageView.setScaleType( ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new AdvClickListener(this, position));
        // ServerConfig turns the stored image path into a full URL before loading.
        String url = ServerConfig.buildUrl(advertisements.get(position).getSmallImageUrl());
        imageLoader.displayImage(url, imageView, displayOptions);
        
        container.addView(view);
        return view;
    }

    /**
     * A page's key is its own view, because instantiateItem returns the view as the key object.
     */
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}

/*
 * Pager adapter that turns an array of relative image paths into pages. Each page inflates the
 * guide_content layout, resolves its path with ServerConfig.buildUrl and hands the URL to the
 * shared Universal Image Loader. The loader fetches the image asynchronously into RGB_565 bitmaps,
 * caching them in memory and on disk. The page object is the inflated view itself, so
 * isViewFromObject compares identities and destroyItem removes that same view.
 */
package cn.zenteria.mobile.sswt.ui.advertisement.adapter;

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

public class AdvDetailImageAdapter extends PagerAdapter {
    /** 加载子项的布局转换器 */
    private LayoutInflater     inflater           = null;
    /** 存储要显示图片地址的字符串数组 */
    private String[]           imageUrls          = null;

    private Context            context            = null;
    /** ImageLoader核心类 **/
    private ImageLoader        imageLoader        = ImageLoader.getInstance();
    /** DisplayImageOptions配置类 **/
    private DisplayImageOptions displayImageOptions = null;


    public AdvDetailImageAdapter(Context context, String[] imageUrls) {
        super();
        /** 图片缓存配置类 **/
        displayImageOptions = new DisplayImageOptions.Builder()
                                                     .bitmapConfig(Bitmap.Config.RGB_565)
                                                     .cacheOnDisc(true).cacheInMemory(true)
                                                     .build();
        this.context = context;
        this.imageUrls = imageUrls;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object arg2) {
        // The object here is the view that instantiateItem returned for this position.
        container.removeView((View) arg2);
    }

    @Override
    public int getCount() {
        // A null array yields zero pages rather than an exception.
        return imageUrls != null ? imageUrls.length : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with a null parent ignores the root's XML layout params; addView below then
        // applies the container's defaults.
        View view = inflater.inflate(R.layout.guide_content, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.guide_content_imageview);
        // position indexes the array directly; the pager only requests positions from 0 to
        // getCount() - 1.
        String url = ServerConfig.buildUrl(imageUrls[position]);
        imageLoader.displayImage(url, imageView, displayImageOptions);

        // The pager shows only views the adapter attaches itself. Returning the same view as the
        // key lets isViewFromObject match it.
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View layout, Object object) {
        return layout == object;
    }
}

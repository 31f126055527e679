/*
 * Shows product thumbnails, one image per Product, using Universal Image Loader. The display
 * options are built once in the constructor and reused for every row. getView looks up the item's
 * small-image path, turns it into a URL through ServerConfig.buildUrl, and asks the loader to
 * display it into the cached ImageView.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.adapter;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.Product;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProductImageAdapter extends BaseAdapter {

	/**
	 * This is the shared ImageLoader singleton, so every adapter instance uses the same loader and
	 * caches.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	private FragmentActivity activity;
	private List<Product> products;

	public ProductImageAdapter(FragmentActivity activity, List<Product> list) {
		this.activity = activity;
		this.products = list;
		// The loading_detail_bg drawable is shown while an image loads and when the URI is empty.
		// RGB_565 uses two bytes per pixel and has no alpha channel. Images are cached both on
		// disc and in memory.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading_detail_bg)
				.bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.loading_detail_bg)
				.cacheOnDisc(true).cacheInMemory(true).build();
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder;
		// The layout is inflated and its image view is looked up only for a new row. Recycled rows
		// reuse the holder kept in the tag.
		if (convertView == null) {
			holder = new ProductViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.competitive_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.competitive_grid_image);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}
		Product info = (Product) getItem(position);
		if (info != null) {
			// displayImage is given a null listener, so no loading events are reported back.
			String smallUrl = ServerConfig.buildUrl(info.getSmallImageUrl());
			imageLoader.displayImage(smallUrl, holder.image, displayOptions, null);
		}
		return convertView;
	}
}

/*
 * Backs a flat list of stores, one row per StoreInfo, each with a circular logo loaded through the
 * shared ImageLoader and a name. getView reuses recycled rows through the StoreViewHolder kept in
 * the view tag. It rebinds both fields on every call, so no data from an earlier row remains.
 */
package cn.zenteria.mobile.sswt.ui.store.adapter;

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
import cn.zenteria.mobile.sswt.model.StoreInfo;
import cn.zenteria.mobile.sswt.ui.store.StoreListActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class StoreListAdapter extends BaseAdapter
{
	private Context context = null;
	/**
	 * The list is held by reference, not copied, so getCount and getView see later changes to the
	 * caller's list.
	 */
	private List<StoreInfo> items = null;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions displayOptions;

	public StoreListAdapter(StoreListActivity context, List<StoreInfo> items) {
		super();
		this.context = context;
		this.items = items;
        // These options give the same look as the category grid: a stub image while loading and
        // for empty URIs, RGB_565, both caches and circular display.
        displayOptions = new DisplayImageOptions.Builder()
        		.showImageOnLoading(R.drawable.loading_detail_bg)
        		.showImageForEmptyUri(R.drawable.loading_detail_bg)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .displayer(new CircleBitmapDisplayer())
                .build();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int pos) {
		return this.items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View view, ViewGroup viewGroup) {
		StoreViewHolder holder = null;
		
		// A null entry clears the recycled row's logo and name.
		StoreInfo store = this.items.get(pos);

        // Only a fresh row is inflated and searched; a recycled row reuses the holder in its tag.
        if (view == null) {
            holder = new StoreViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.store_list_item, null);
            holder.logoView = (ImageView) view.findViewById(R.id.store_grid_image);
            holder.nameView = (TextView) view.findViewById(R.id.store_grid_text);
            view.setTag(holder);
		} else {
            holder = (StoreViewHolder) view.getTag();
        }
		
		if(store != null) {
            // The stored logo path is turned into a full URL by ServerConfig before loading.
            String url = ServerConfig.buildUrl(store.getLogoImageUrl());
            imageLoader.displayImage(url, holder.logoView, displayOptions, null);
            // A null name clears whatever text the recycled view last showed.
            holder.nameView.setText(store.getName() != null ? store.getName() : "");
        } else {
            // With a null URI the loader shows the empty-URI drawable from displayOptions in place
            // of the previous logo.
            imageLoader.displayImage(null, holder.logoView, displayOptions, null);
            holder.nameView.setText("");
        }
		
		return view;
	}
}

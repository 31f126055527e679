/*
 * Backs a list of promotions, showing each one's name, its start-to-end date range and a small
 * image loaded through the shared ImageLoader. On first inflation, getView stores a
 * PromotionViewHolder in the row's tag. When the row is recycled, the view lookups are skipped and
 * only the text and image are rebound.
 */
package cn.zenteria.mobile.sswt.ui.promotions.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenteria.mobile.library.tools.DateUtil;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.PromotionInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.List;

public class PromotionListAdapter extends BaseAdapter {
	private List<PromotionInfo> promotions = null;
	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = null;
	
	public PromotionListAdapter(Context context, List<PromotionInfo> promotions) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.promotions = promotions;
		
		// Built once per adapter and shared by every row: RGB_565 bitmaps, the same placeholder
		// while loading and for empty URLs, and both memory and disc caching.
		displayOptions = new DisplayImageOptions.Builder()
	    .bitmapConfig(Bitmap.Config.RGB_565)
		.showStubImage(R.drawable.loading_detail_bg)
		.showImageForEmptyUri(R.drawable.loading_detail_bg)
		.cacheOnDisc(true)
		.cacheInMemory(true)
		.build();
	}
	
	@Override
	public int getCount() {
		return promotions.size();
	}

	@Override
	public Object getItem(int position) {
		return promotions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows cannot be told apart by id; use the position or getItem
		// instead.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PromotionViewHolder holder = null;
		
		if (convertView == null) {
			holder = new PromotionViewHolder();
			convertView = inflater.inflate(R.layout.promotion_list_item, null);
			if (convertView != null) {
				holder.logo = (ImageView) convertView.findViewById(R.id.promotion_list_item_logo);
				holder.date = (TextView) convertView.findViewById(R.id.promotion_list_item_date);
				holder.title = (TextView) convertView.findViewById(R.id.promotion_list_item_title);
				convertView.setTag(holder);
			}
		}
		else {
			// A recycled row already carries the holder that was attached when it was first
			// inflated.
			holder = (PromotionViewHolder) convertView.getTag();
		}
		
		PromotionInfo itemInfo = (PromotionInfo) getItem(position);
		// Start and end times go through the Date constructor as epoch milliseconds and are
		// formatted by DateUtil. The two are joined as "start - end".
		String startTime = DateUtil.getFormatDate(new Date(itemInfo.getStartTime()));
		String endTime = DateUtil.getFormatDate(new Date(itemInfo.getEndTime()));
		String timeRange = startTime + " - " + endTime;
		holder.title.setText(itemInfo.getName());
		holder.date.setText(timeRange);
		
		// The small image path is resolved against the server by ServerConfig.buildUrl before it
		// is handed to the loader.
		String imageUrl = ServerConfig.buildUrl(itemInfo.getSmallImageUrl());
		imageLoader.displayImage(imageUrl, holder.logo, displayOptions);
		
		return convertView;
	}

}

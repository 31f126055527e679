/*
 * Adapter for a grid of competitive items. Each cell shows one image loaded from the item's small
 * image URL. Cells are recycled through a CompetitiveViewHolder kept in the view's tag, so the
 * layout is inflated only for new cells.
 */
package cn.zenteria.mobile.sswt.ui.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.CompetitiveInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CompetitiveAdapter extends BaseAdapter {
	private List<CompetitiveInfo> items;
	private Activity activity;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CompetitiveInfo info = (CompetitiveInfo) items.get(position);
		CompetitiveViewHolder holder = null;
		if (convertView == null) {
			holder = new CompetitiveViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.competitive_item, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.competitive_grid_image);
			convertView.setTag(holder);
		} else {
			holder = (CompetitiveViewHolder) convertView.getTag();
		}
		if (info != null) {
			// The URL goes to the loader as stored, without ServerConfig.buildUrl. A null URL
			// skips loading, so a recycled cell keeps its old image.
			if (info.getSmallImageUrl() != null) {
				// The trailing null means no loading listener is attached.
				imageLoader.displayImage(info.getSmallImageUrl(), holder.image,
						displayOptions, null);
			}
		}
		return convertView;
	}
  
}

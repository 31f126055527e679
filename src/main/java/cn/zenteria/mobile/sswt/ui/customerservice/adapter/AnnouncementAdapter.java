/*
 * Feeds a list of announcements to a list view, one row per entry, with each row showing a
 * numbered title. Rows reuse recycled views through a holder stored in the view's tag, so the
 * title lookup runs only when a row is first inflated.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.AnnouncementInfo;

import java.util.List;

public class AnnouncementAdapter extends BaseAdapter {
	/**
	 * Kept by reference: the owning fragment appends to this same list and then calls
	 * notifyDataSetChanged.
	 */
	private List<AnnouncementInfo> announcements = null;
	private Context context;
	private LayoutInflater inflater;

	public AnnouncementAdapter(Context context, List<AnnouncementInfo> announcements) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.announcements = announcements;
	}

	@Override
	public int getCount() {
		return announcements.size();
	}

	@Override
	public Object getItem(int position) {
		return announcements.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so click handling works from the position instead.
		return 0;
	}
	
	/**
	 * 适配数据
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AnnouncementViewHolder holder;
		if(convertView == null) {
			holder = new AnnouncementViewHolder();
			convertView = inflater.inflate(R.layout.notice_board_list_item, null);
			if(convertView != null) {
				holder.title = (TextView)convertView.findViewById(R.id.notice_board_list_item_title);
				convertView.setTag(holder);
			}
		} else {
			holder = (AnnouncementViewHolder)convertView.getTag();
		}
		AnnouncementInfo ai = (AnnouncementInfo)getItem(position);
		// Numbers are one-based: position 0 with title X is shown as 1、X.
		holder.title.setText((position + 1) + "、" + ai.getTitle());
		return convertView;
	}

}

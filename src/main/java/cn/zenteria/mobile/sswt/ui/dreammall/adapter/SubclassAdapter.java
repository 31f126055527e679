/*
 * Lists the subclasses of one category as title cells, and gives each title a
 * SubclassClickListener that carries that subclass and this adapter's activity and broadcastMode.
 * The list is held by reference, so CategoryTitleClickListener's clear() on a shared list empties
 * an adapter built on it.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.CommoditySubclassCategoryInfo;

import java.util.List;

/**
 * 子分类Adapter.
 * 
 */
public class SubclassAdapter extends BaseAdapter {

	Activity activity;
	String broadcastMode;

	private LayoutInflater inflater;
	private List<CommoditySubclassCategoryInfo> subclasses = null;

	public SubclassAdapter(Activity activity, List<CommoditySubclassCategoryInfo> subclasses, String broadcastMode) {
		super();
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.subclasses = subclasses;
		this.broadcastMode = broadcastMode;
	}

	@Override
	public int getCount() {
		return subclasses.size();
	}

	@Override
	public Object getItem(int position) {
		return subclasses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, which CategoryItemClickListener's id >= 0 test accepts.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubclassViewHolder holder = null;
		if (convertView == null) {
			holder = new SubclassViewHolder();
			// Inflating with a null parent means the root's layout_ attributes from the XML are
			// not applied.
			convertView = inflater.inflate(R.layout.activity_subclassify_grideview_item1, null);
			if (convertView != null) {
				holder.titleView = (TextView) convertView.findViewById(R.id.commodity_categories_grideview_title);
				convertView.setTag(holder);
			}
		} else {
			holder = (SubclassViewHolder) convertView.getTag();
		}
		CommoditySubclassCategoryInfo subclass = (CommoditySubclassCategoryInfo) getItem(position);
		holder.titleView.setText(subclass.getName());
		// A new listener per bind keeps a recycled cell tied to the subclass at its current
		// position.
		holder.titleView.setOnClickListener(new SubclassClickListener(this, subclass));
		return convertView;
	}
}

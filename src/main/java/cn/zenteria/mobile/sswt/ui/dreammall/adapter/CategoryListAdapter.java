/*
 * Feeds top-level commodity categories to a list, each row holding a title and a folded nested
 * list of subclasses. Unlike the grid variant, it runs no query while binding. On a tap,
 * CategoryTitleClickListener loads the subclasses into the shared subclasses field and attaches a
 * new SubclassAdapter. CategoryItemClickListener reads that same field when an item is chosen.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.CommodityCategoryInfo;
import cn.zenteria.mobile.sswt.model.CommoditySubclassCategoryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类列表Adapter.
 * 
 */
public class CategoryListAdapter extends BaseAdapter {

	Activity activity;
	String broadcastMode;

	private LayoutInflater inflater;
	private List<CommodityCategoryInfo> categories = null;

	List<CommoditySubclassCategoryInfo> subclasses;
	SubclassAdapter subclassAdapter;

	public CategoryListAdapter(Activity activity, List<CommodityCategoryInfo> categories, String broadcastMode) {
		super();
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.categories = categories;
		this.broadcastMode = broadcastMode;
		// Starts as an empty list so the title listener's clear() call has a list to clear on the
		// first tap.
		this.subclasses = new ArrayList<CommoditySubclassCategoryInfo>();
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryListViewHolder holder = null;
		if (convertView == null) {
			holder = new CategoryListViewHolder();
			convertView = inflater.inflate(R.layout.commodity_categories_list_item, null);
			if (convertView != null) {
				holder.titleView = (TextView) convertView.findViewById(R.id.commodity_categories_list_item_title);
				holder.listView = (ListView) convertView.findViewById(R.id.commodity_categories_grideview);
				convertView.setTag(holder);
			}
		} else {
			holder = (CategoryListViewHolder) convertView.getTag();
		}
		final CommodityCategoryInfo category = (CommodityCategoryInfo) getItem(position);
		holder.titleView.setText(category.getName());
		// A recycled row starts folded, as an inflated one does.
		holder.listView.setVisibility(View.GONE);
		holder.titleView.setBackgroundColor(activity.getResources().getColor(R.color.commodity_categories_item_up_bg));
		// New listeners are built on each bind so they capture the current category and holder of
		// a recycled row.
		holder.listView.setOnItemClickListener(new CategoryItemClickListener(this));
		holder.titleView.setOnClickListener(new CategoryTitleClickListener(this, category, holder));
		return convertView;
	}
}

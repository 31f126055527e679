/*
 * Shows brand categories as a list of titles and attaches a CategoryClickListener to each title.
 * It passes itself so the listener can reach the hosting activity and the category filter. Those
 * two fields are package-visible for that listener, which broadcasts the chosen category only when
 * the filter is non-empty.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.BrandCategoryInfo;

import java.util.List;

/**
 * 商品分类列表数据适配器
 *
 */
public class BrandCategoryAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	
	private List<BrandCategoryInfo> categories = null;
	
	Activity activity = null;
	
	String categoryFilter = null;
	
	public BrandCategoryAdapter(Activity aActivity, List<BrandCategoryInfo> aCategories, String categoryFilter) {
		
		activity = aActivity;

		inflater = LayoutInflater.from(activity);
		
		categories = aCategories;
		this.categoryFilter = categoryFilter;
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder viewHolder = null;
		
		if (convertView == null) {
			viewHolder = new CategoryViewHolder();			
			convertView = inflater.inflate(R.layout.commodity_categories_list_item, null);
			
			if (convertView != null) {
				viewHolder.titleText = (TextView)convertView.findViewById(R.id.commodity_categories_list_item_title);
				
				
				convertView.setTag(viewHolder);
			}
		}
		else {
			viewHolder = (CategoryViewHolder)convertView.getTag();
		}
		
		// Title and listener are set on every bind, because a recycled row may last have shown
		// another category.
		BrandCategoryInfo category = (BrandCategoryInfo)getItem(position);
		
		viewHolder.titleText.setText(category.getName());

		// A new listener per bind captures this row's category; the holder lets it highlight the
		// tapped title.
		viewHolder.titleText.setOnClickListener(new CategoryClickListener(this, viewHolder, category));
		
		return convertView;
	}

}

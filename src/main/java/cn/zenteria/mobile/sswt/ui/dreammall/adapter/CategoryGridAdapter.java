/*
 * Feeds top-level commodity categories to a list, one row each holding a title and a folded grid
 * of that category's subclasses. Each getView queries the subclasses by category code and builds a
 * SubclassAdapter for the row's grid. It also attaches a title listener that toggles the grid. The
 * most recently queried list and adapter live in shared fields, which the title listener also
 * overwrites.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.CommodityCategoryInfo;
import cn.zenteria.mobile.sswt.model.CommoditySubclassCategoryInfo;
import cn.zenteria.mobile.sswt.ui.dreammall.CommoditySubclassQuery;

import java.util.List;

/**
 * 商品分类列表Adapter.
 * 
 */
public class CategoryGridAdapter extends BaseAdapter {

	Activity activity;
	/**
	 * Passed on to every SubclassAdapter and read by the title listener; "0" and "1" choose which
	 * broadcast action is sent on selection.
	 */
	String broadcastMode;

	private LayoutInflater inflater;
	private List<CommodityCategoryInfo> categories = null;

	List<CommoditySubclassCategoryInfo> subclasses;
	SubclassAdapter subclassAdapter;

	public CategoryGridAdapter(Activity activity, List<CommodityCategoryInfo> categories, String broadcastMode) {
		super();
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.categories = categories;
		this.broadcastMode = broadcastMode;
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
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CategoryGridViewHolder holder = null;
		if (convertView == null) {
			holder = new CategoryGridViewHolder();
			// Inflating with a null parent means the root's layout_ attributes from the XML are
			// not applied.
			convertView = inflater.inflate(R.layout.commodity_categories_list_item1, null);
			if (convertView != null) {
				holder.titleView = (TextView) convertView.findViewById(R.id.commodity_categories_list_item_title);
				holder.gridView = (GridView) convertView.findViewById(R.id.commodity_categories_grideview);
				convertView.setTag(holder);
			}
		} else {
			holder = (CategoryGridViewHolder) convertView.getTag();
		}
		final CommodityCategoryInfo category = (CommodityCategoryInfo) getItem(position);
		holder.titleView.setText(category.getName());
		// A recycled row starts folded, as an inflated one does.
		holder.gridView.setVisibility(View.GONE);
		holder.titleView.setBackgroundColor(activity.getResources().getColor(R.color.commodity_categories_item_up_bg));
		// The query runs on every bind, so scrolling repeats the lookup for each visible row, and
		// each result replaces the shared subclasses field.
		String[] args = { category.getCategoryCode() };
		subclasses = CommoditySubclassQuery.queryCommoditySubclasses(this.activity, "parentCategoryCode=?",
				args);
		subclassAdapter = new SubclassAdapter(activity, subclasses, broadcastMode);
		
		holder.gridView.setAdapter(subclassAdapter);
		holder.gridView.setOnItemClickListener(new CategoryGridItemClickListener(this));
		holder.titleView.setOnClickListener(new CategoryGridTitleClickListener(this, category, holder));
		return convertView;
	}
}

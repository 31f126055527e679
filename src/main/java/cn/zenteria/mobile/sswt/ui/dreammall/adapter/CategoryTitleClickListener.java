/*
 * Handles a tap on a category title in the list variant. It replaces the owner's shared subclass
 * list with a fresh query by category code, attaches a new SubclassAdapter to this row's nested
 * list and highlights the title. If there are subclasses, it toggles the nested list and restores
 * the color when folding. Otherwise it finishes the activity and broadcasts the category code.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.CommodityCategoryInfo;
import cn.zenteria.mobile.sswt.model.CommoditySubclassCategoryInfo;
import cn.zenteria.mobile.sswt.ui.dreammall.CommoditySubclassQuery;

/**
 * 商品子分类单击事件,选中后商品分类名称变色并展开子分类信息.
 * 
 */
class CategoryTitleClickListener implements View.OnClickListener {

	final CategoryListAdapter owner;

	private final CategoryListViewHolder holder;
	private final CommodityCategoryInfo category;

	CategoryTitleClickListener(CategoryListAdapter owner, CommodityCategoryInfo category,
			CategoryListViewHolder holder) {
		super();
		this.owner = owner;
		this.category = category;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Clears the previous list in place before the field is reassigned, so any adapter still
		// holding that list sees it empty.
		owner.subclasses.clear();
		String[] args = { category.getCategoryCode() };
		owner.subclasses = CommoditySubclassQuery.queryCommoditySubclasses(this.owner.activity, "parentCategoryCode=?",
				args);
		for(CommoditySubclassCategoryInfo cc : owner.subclasses){
			System.out.println(cc.getName());
		}
		owner.subclassAdapter = new SubclassAdapter(this.owner.activity, owner.subclasses, owner.broadcastMode);
		
		// After this call the row's nested list shows the subclasses from the query just made.
		holder.listView.setAdapter(owner.subclassAdapter);
		owner.subclassAdapter.notifyDataSetChanged();
		

		// 点击变色
		holder.titleView.setBackgroundColor(owner.activity.getResources().getColor(
				R.color.commodity_categories_item_onclick_bg));

		// For example, a category whose query returns three subclasses toggles its list, while one
		// that returns none takes the broadcast branch.
		if (owner.subclasses != null && owner.subclasses.size() > 0) {
			if (holder.listView.getVisibility() == View.GONE) {
				holder.listView.setVisibility(View.VISIBLE);
			} else {
				holder.listView.setVisibility(View.GONE);
				// 还原变色
				holder.titleView.setBackgroundColor(owner.activity.getResources().getColor(
						R.color.commodity_categories_item_up_bg));
			}
		} else {
			owner.activity.finish();
			Intent intent = null;
			if (!TextUtils.isEmpty(owner.broadcastMode)) {// 广播界面分发
				if ("0".equals(owner.broadcastMode)) {
					intent = new Intent("com.broadcast.selectedCommodity");
				} else if ("1".equals(owner.broadcastMode)) {
					intent = new Intent("com.broadcast.membersBenet");
				}
			}
			intent.putExtra("categoryCode", category.getCategoryCode());
			owner.activity.sendBroadcast(intent);
		}
	}
}

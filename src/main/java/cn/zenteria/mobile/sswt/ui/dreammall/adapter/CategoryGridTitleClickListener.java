/*
 * Handles a tap on a category title in the grid list. It re-queries the category's subclasses into
 * the adapter's shared fields and highlights the title. It then toggles the row's grid, restoring
 * the normal color when folding. When the category has no subclasses, it instead finishes the
 * activity and broadcasts the category code.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.CommodityCategoryInfo;
import cn.zenteria.mobile.sswt.ui.dreammall.CommoditySubclassQuery;

class CategoryGridTitleClickListener implements View.OnClickListener {

	final CategoryGridAdapter owner;

	private final CategoryGridViewHolder holder;
	private final CommodityCategoryInfo category;

	CategoryGridTitleClickListener(CategoryGridAdapter owner, CommodityCategoryInfo category,
			CategoryGridViewHolder holder) {
		super();
		this.owner = owner;
		this.category = category;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		String[] args = { category.getCategoryCode() };
		owner.subclasses = CommoditySubclassQuery.queryCommoditySubclasses(this.owner.activity, "parentCategoryCode=?",
				args);
		owner.subclassAdapter = new SubclassAdapter(this.owner.activity, owner.subclasses, owner.broadcastMode);
		
		owner.subclassAdapter.notifyDataSetChanged();

		// 点击变色
		holder.titleView.setBackgroundColor(owner.activity.getResources().getColor(
				R.color.commodity_categories_item_onclick_bg));

		// A null or empty subclass list counts as a leaf category and leads to the broadcast
		// branch.
		if (owner.subclasses != null && owner.subclasses.size() > 0) {
			if (holder.gridView.getVisibility() == View.GONE) {
				holder.gridView.setVisibility(View.VISIBLE);
			} else {
				holder.gridView.setVisibility(View.GONE);
				// 还原变色
				holder.titleView.setBackgroundColor(owner.activity.getResources().getColor(
						R.color.commodity_categories_item_up_bg));
			}
		} else {
			// For example, broadcastMode "0" sends com.broadcast.selectedCommodity and "1" sends
			// com.broadcast.membersBenet, each with the category code as the categoryCode extra.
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

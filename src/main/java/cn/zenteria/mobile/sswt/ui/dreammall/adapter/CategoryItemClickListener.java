/*
 * Handles a tap on a subclass in the list variant: it finishes the category activity and, for a
 * non-negative id, broadcasts the tapped subclass's category code on the action chosen by
 * broadcastMode.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.zenteria.mobile.sswt.model.CommoditySubclassCategoryInfo;

/**
 * 商品子分类单击setOnItemClickListener事件,发送Broadcast.
 * 
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {

	final CategoryListAdapter owner;

	CategoryItemClickListener(CategoryListAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		owner.activity.finish();
		// SubclassAdapter reports id 0 for every row, so any of its items passes this check.
		if (id >= 0) {
			// Reads the owner's shared list, which holds the subclasses of the category whose
			// title was tapped last.
			CommoditySubclassCategoryInfo subclassCategory = owner.subclasses.get(position);
			Intent intent = null;
			if (!TextUtils.isEmpty(owner.broadcastMode)) {// 广播界面分发
				if ("0".equals(owner.broadcastMode)) {
					intent = new Intent("com.broadcast.selectedCommodity");
				} else if ("1".equals(owner.broadcastMode)) {
					intent = new Intent("com.broadcast.membersBenet");
				}
			}
			intent.putExtra("categoryCode", subclassCategory.getCategoryCode());
			owner.activity.sendBroadcast(intent);
		}

	}
}

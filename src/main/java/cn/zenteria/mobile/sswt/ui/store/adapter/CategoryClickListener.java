/*
 * Opens StoreListActivity when a category header's button is tapped. The mall id, mall name and
 * context come from the adapter that created the listener, and the category code comes from the
 * group position that was bound.
 */
package cn.zenteria.mobile.sswt.ui.store.adapter;

import android.content.Intent;
import android.view.View;

import cn.zenteria.mobile.sswt.ui.store.StoreListActivity;

class CategoryClickListener implements View.OnClickListener
	{
	final StoreCategoryAdapter adaper;
        private final int groupPosition;

	CategoryClickListener(final StoreCategoryAdapter adapter, int groupPosition) {
		adaper = adapter;
        this.groupPosition = groupPosition;
	}
		@Override
        public void onClick(View view) {
			Intent intent = new Intent();
			intent.putExtra("mallId", adaper.mallId);
			intent.putExtra("mallName", adaper.mallName);
			intent.putExtra("category", adaper.getCategory(groupPosition).getCategoryCode());
			intent.setClass(adaper.context, StoreListActivity.class);
			adaper.context.startActivity(intent);
        }
    }

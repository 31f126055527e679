/*
 * Handles a tap on a category title by closing the hosting activity and highlighting the title.
 * When the adapter has a non-empty category filter, it also broadcasts com.broadcast.brandSpecial
 * carrying the category code, or all for a category without one.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.BrandCategoryInfo;

class CategoryClickListener implements android.view.View.OnClickListener {

	final BrandCategoryAdapter adapter;
	
	private final CategoryViewHolder holder;
	
	private final BrandCategoryInfo category;
	
	CategoryClickListener(BrandCategoryAdapter aAdapter, CategoryViewHolder aHolder, BrandCategoryInfo aCategory)
	{
		adapter = aAdapter;
		holder = aHolder;
		category = aCategory;
	}
	
	@Override
	public void onClick(View v) {
		
		// finish only schedules the close, so the highlight and broadcast below still run.
		adapter.activity.finish();
		holder.titleText.setBackgroundColor(adapter.activity.getResources().getColor(R.color.commodity_categories_item_onclick_bg));
		if(!TextUtils.isEmpty(adapter.categoryFilter)){
    		Intent intent = new Intent("com.broadcast.brandSpecial");
    		
    		if(!TextUtils.isEmpty(this.category.getCategoryCode())){
    			intent.putExtra("categoryCode", this.category.getCategoryCode());
    		}else{
    			intent.putExtra("categoryCode", "all");
    		}
    		adapter.activity.sendBroadcast(intent);
    	}
	}

}

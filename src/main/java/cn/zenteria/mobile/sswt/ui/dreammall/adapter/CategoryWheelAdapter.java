/*
 * Wraps an array of categories for a wheel picker, showing each category's name and returning the
 * raw item by index.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.content.Context;

import cn.zenteria.mobile.sswt.model.CategoryInfo;
import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.adapter.ArrayWheelAdapter;

/**
 * 商品分类滚动条.
 * 
 */
public class CategoryWheelAdapter extends ArrayWheelAdapter<CategoryInfo> {

	public CategoryWheelAdapter(Context context, CategoryInfo[] items) {
		super(context, items);
	}

	public CategoryInfo getCategory(int index) {
		return getItemAt(index);
	}

	@Override
	public CharSequence getItemText(int index) {
		// An index outside 0 to length-1 returns null instead of throwing.
		if (index >= 0 && index < items.length) {
			CategoryInfo item = getItemAt(index);
			return item.getName();
		}
		return null;
	}
}

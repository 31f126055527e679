/*
 * Item listener for a subclass grid that does nothing on a click; picking a subclass is handled by
 * the title listener that SubclassAdapter sets on each cell.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.view.View;
import android.widget.AdapterView;

/**
 * 商品子分类网格单击事件,不做处理.
 * 
 */
class CategoryGridItemClickListener implements AdapterView.OnItemClickListener {

	final CategoryGridAdapter owner;

	CategoryGridItemClickListener(CategoryGridAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
	}
}

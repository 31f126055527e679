/*
 * Caches a category row's title and subclass grid so recycled rows skip findViewById.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.widget.GridView;
import android.widget.TextView;

class CategoryGridViewHolder {
	// 分类名称
	TextView titleView;
	// 子分类信息
	GridView gridView;
}

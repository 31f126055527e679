package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.widget.ListView;
import android.widget.TextView;

/**
 * 分类列表视图容器.
 * 
 */
class CategoryListViewHolder {
	// 分类名称
	TextView titleView;
	// 子分类信息
	ListView listView;
}

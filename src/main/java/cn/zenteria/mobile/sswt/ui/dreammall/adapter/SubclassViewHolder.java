package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.widget.TextView;

/**
 * 子分类视图容器.
 * 
 */
class SubclassViewHolder {
	// 子分类名称
	TextView titleView;
}

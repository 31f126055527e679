/*
 * Caches the title view of one category row for BrandCategoryAdapter.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.widget.TextView;

/**
 * 商品分类列表项视图持有者
 *
 */
class CategoryViewHolder {

	TextView titleText = null;
}

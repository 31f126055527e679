/*
 * Maps the checked sort radio button to a sort condition string on the brand list activity, then
 * clears the loaded products and asks the activity to refresh them.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.widget.RadioGroup;

import cn.zenteria.mobile.sswt.R;

class CommoditySortChangeListener implements RadioGroup.OnCheckedChangeListener {

	CommoditySortChangeListener(BrandSpecialListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Products are cleared first because the page callback appends, so results in the new
		// order do not follow the old ones; an unmatched id keeps the previous condition.
		activity.products.clear();
		switch (checkedId) {
		case R.id.commodity_sort_sales_radioButton:
			activity.sortCondition = "SELLCOUNT";
			break;
		case R.id.commodity_sort_price_radioButton:
			activity.sortCondition = "PRICE";
			break;
		case R.id.commodity_sort_discount_radioButton:
			activity.sortCondition = "DISCOUNT";
			break;
		case R.id.commodity_sort_default_radioButton:
			activity.sortCondition = "DEFAULT";
			break;
		}
		activity.refreshProducts();
	}

	final BrandSpecialListActivity activity;

}

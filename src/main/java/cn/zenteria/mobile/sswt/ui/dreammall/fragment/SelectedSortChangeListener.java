/*
 * Sets the fragment's sort condition from the checked sort button and reloads.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.fragment;

import android.widget.RadioGroup;

import cn.zenteria.mobile.sswt.R;

class SelectedSortChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final SelectedCommodityFragment fragment;

    SelectedSortChangeListener(SelectedCommodityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        // The list is cleared first, for every checked id, so it holds nothing from the previous
        // order when refresh runs.
        fragment.products.clear();
        // An id outside the four cases keeps the previous sortCondition but still clears and
        // refreshes.
        switch (i) {
            case R.id.commodity_sort_sales_radioButton1:
                fragment.sortCondition = "SELLCOUNT";
                break;

            case R.id.commodity_sort_price_radioButton1:
                fragment.sortCondition = "PRICE";
                break;

            case R.id.commodity_sort_discount_radioButton1:
                fragment.sortCondition = "DISCOUNT";
                break;

            case R.id.commodity_sort_default_radioButton1:
                fragment.sortCondition = "DEFAULT";
                break;
        }
        fragment.refresh();
    }
}

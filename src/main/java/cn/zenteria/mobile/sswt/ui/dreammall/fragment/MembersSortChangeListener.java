/*
 * Maps the checked sort button to the sortCondition sent to the server, then reloads the member
 * products from page 1.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.fragment;

import android.widget.RadioGroup;

import cn.zenteria.mobile.sswt.R;

class MembersSortChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final MembersBenetFragment fragment;

    MembersSortChangeListener(MembersBenetFragment memberbenetfragment) {
        super();
        fragment = memberbenetfragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        // Products are cleared before the reload because showProducts appends. An unmatched id
        // keeps the previous sortCondition but still clears and refreshes.
        fragment.products.clear();
        switch (i) {
            case R.id.commodity_sort_sales_radioButton2:
                fragment.sortCondition = "SELLCOUNT";
                break;

            case R.id.commodity_sort_price_radioButton2:
                fragment.sortCondition = "PRICE";
                break;

            case R.id.commodity_sort_discount_radioButton2:
                fragment.sortCondition = "DISCOUNT";
                break;

            case R.id.commodity_sort_default_radioButton2:
                fragment.sortCondition = "DEFAULT";
                break;
        }
        fragment.refresh();
    }
}

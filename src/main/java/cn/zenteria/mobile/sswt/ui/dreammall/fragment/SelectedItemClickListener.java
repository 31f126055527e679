/*
 * Opens CommodityDetailActivity for the tapped product, from the fragment's activity, passing the
 * product's id as item_id and "0" as tag.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zenteria.mobile.sswt.model.Product;
import cn.zenteria.mobile.sswt.ui.dreammall.CommodityDetailActivity;

class SelectedItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final SelectedCommodityFragment fragment;

    SelectedItemClickListener(SelectedCommodityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The row position is used directly as the index into the fragment's adapter.
        Product product = (Product) fragment.adapter.getItem(i);
        Intent intent = new Intent();
        intent.putExtra("tag", "0");
        intent.putExtra("item_id", product.getId());
        intent.setClass(fragment.getActivity(), CommodityDetailActivity.class);
        fragment.startActivity(intent);
    }
}

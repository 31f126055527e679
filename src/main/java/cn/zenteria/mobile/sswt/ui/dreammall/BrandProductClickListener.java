/*
 * Opens the commodity detail screen for the tapped product in the brand list. The intent passes
 * the product id as "item_id" and the fixed value "2" as "tag".
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zenteria.mobile.sswt.model.Product;

/**
 * 类功能描述：品牌商品列表项点击监听
 *
 */
class BrandProductClickListener implements AdapterView.OnItemClickListener {

    BrandProductClickListener(BrandSpecialListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Product product = (Product) activity.adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("item_id", product.getId());
        intent.putExtra("tag", "2");
        intent.setClass(activity, CommodityDetailActivity.class);
        activity.startActivity(intent);
    }

    final BrandSpecialListActivity activity;
}

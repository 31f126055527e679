/*
 * Opens CommodityDetailActivity for the tapped favorite and passes that product's id as the
 * item_id extra.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.zenteria.mobile.sswt.model.Product;
import cn.zenteria.mobile.sswt.ui.dreammall.CommodityDetailActivity;

class FavoritesItemClickListener implements OnItemClickListener {

	final FavoritesActivtiy activity;

	FavoritesItemClickListener(FavoritesActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 跳转到商品详情界面
		Product m = activity.products.get(position);
		Intent intent = new Intent();
		// Position indexes products directly with no offset, so position 0 is the first product.
		intent.putExtra("item_id", m.getId());
		intent.setClass(activity, CommodityDetailActivity.class);
		activity.startActivity(intent);
	}
}

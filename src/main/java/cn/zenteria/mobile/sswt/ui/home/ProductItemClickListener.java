package cn.zenteria.mobile.sswt.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zenteria.mobile.sswt.model.Product;
import cn.zenteria.mobile.sswt.ui.dreammall.CommodityDetailActivity;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
	final NewHomeActivity activity;

	ProductItemClickListener(NewHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, View view,
			final int position, long id) {
		// position indexes productAdapter, which is backed by the activity's products list. Opens
		// that product's detail with its id and tag "3".
		final Product product = (Product) activity.productAdapter
				.getItem(position);

		Intent intent = new Intent();
		intent.putExtra("item_id", product.getId());
		intent.putExtra("tag", "3");
		intent.setClass(activity, CommodityDetailActivity.class);
		activity.startActivity(intent);
	}
}

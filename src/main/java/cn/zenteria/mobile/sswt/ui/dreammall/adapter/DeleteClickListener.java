/*
 * Delete button listener for one cart row: a click only asks the adapter to show its confirmation
 * dialog for the bound product.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.view.View;

import cn.zenteria.mobile.sswt.model.OrderProduct;

class DeleteClickListener implements View.OnClickListener {
	final ShoppingCartAdapter adapter;
	private final OrderProduct product;

	DeleteClickListener(ShoppingCartAdapter adapter, OrderProduct product) {
		this.adapter=adapter;
		this.product = product;
	}

	@Override
	public void onClick(View view) {
		this.adapter.confirmDelete(this.product);
	}

}

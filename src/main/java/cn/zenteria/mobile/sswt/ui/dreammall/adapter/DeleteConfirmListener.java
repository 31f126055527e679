package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.content.DialogInterface;

import cn.zenteria.mobile.sswt.model.OrderProduct;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final ShoppingCartAdapter adapter;
	private final OrderProduct product;

	DeleteConfirmListener(ShoppingCartAdapter adapter, OrderProduct product) {
		this.adapter=adapter;
		this.product = product;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Removes from the list first, then from the store by _id, then refreshes rows and
		// recomputes totals from the shortened list.
		if (this.product != null) {
			
			this.adapter.products.remove(this.product);
			this.adapter.deleteCartItem(String.valueOf(this.product.get_id()));
			this.adapter.notifyDataSetChanged();
			this.adapter.updateTotals(this.adapter.products);
		}
	}
}

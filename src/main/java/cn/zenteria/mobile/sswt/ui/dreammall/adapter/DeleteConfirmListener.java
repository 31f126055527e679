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
		// Removes from the list first, moving the checked flags of the rows below up one place,
		// then from the store by _id, then refreshes rows and recomputes totals of the checked rows.
		if (this.product != null) {
			
			for (int i = this.adapter.products.indexOf(this.product); i < this.adapter.getCount(); i++) {
				this.adapter.checkedStates.put(i, this.adapter.checkedStates.get(i + 1));
			}
			this.adapter.products.remove(this.product);
			this.adapter.deleteCartItem(String.valueOf(this.product.get_id()));
			this.adapter.notifyDataSetChanged();
			this.adapter.updateTotals(this.adapter.getCheckedProducts());
		}
	}
}

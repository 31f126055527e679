/*
 * Opens the adapter's delete confirmation for this row's product; removal happens only after
 * confirming.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.view.View;

import cn.zenteria.mobile.sswt.model.OrderProduct;

class DeleteClickListener2 implements android.view.View.OnClickListener {

	final ShoppingCartAdapter2 adapter;
	
	private final OrderProduct product;
	
	DeleteClickListener2(ShoppingCartAdapter2 aAdapter, OrderProduct aProduct)
	{
		adapter = aAdapter;
		product = aProduct;
	}

	@Override
	public void onClick(View v) {
		adapter.showDeleteDialog(product);
	}

}

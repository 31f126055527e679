/*
 * On the dialog's positive button, removes the product from the adapter's list, deletes its stored
 * row by _id, and then redraws the list so views match the shortened list.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.content.DialogInterface;

import cn.zenteria.mobile.sswt.model.OrderProduct;

class DeleteConfirmListener2 implements DialogInterface.OnClickListener {

	final ShoppingCartAdapter2 adapter;
	
	private final OrderProduct product;
	
	DeleteConfirmListener2(ShoppingCartAdapter2 aAdapetr, OrderProduct aProduct)
	{
		adapter = aAdapetr;
		product = aProduct;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		if (product != null) {
			adapter.products.remove(product);
			
			adapter.deleteFromCart(String.valueOf(product.get_id()));
			
			adapter.notifyDataSetChanged();
		}
	}

}

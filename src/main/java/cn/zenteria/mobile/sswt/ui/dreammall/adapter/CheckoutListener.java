/*
 * Checks per-product purchase limits before checkout. For each entry it totals the counts of all
 * entries sharing its product id and compares the total with that entry's limit. The first total
 * over its limit shows a toast and blocks checkout.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.view.View;
import android.widget.Toast;

import cn.zenteria.mobile.sswt.model.OrderProduct;

import java.util.List;

class CheckoutListener implements android.view.View.OnClickListener {

	final ShoppingCartAdapter2 adapter;
	
	private List<OrderProduct> products = null;
	
	public CheckoutListener(ShoppingCartAdapter2 aAdapter, List aProducts)
	{
		adapter = aAdapter;
		products = aProducts;
	}
	
	@Override
	public void onClick(View v) {
		if (products != null && products.size()>0) {
			
			int sum = 0;
			for(OrderProduct one : products){
				sum = 0;
				// For example, two rows of one product with counts 2 and 3 sum to 5, which exceeds
				// a limit of 4.
				for(OrderProduct two : products){
					if(two.getProductId().equals(one.getProductId())){
						sum += two.getCount();
					}
				}
			
				//商品限售
				adapter.canCheckout = true;
				if(one.getRestriction() > 0){
					if(sum > one.getRestriction()){
						adapter.canCheckout = false;
						Toast.makeText(adapter.activity, one.getProductName() +"商品限购"+ (int)one.getRestriction() + "件！", Toast.LENGTH_SHORT).show();
						break;
					}
				}
			}
			
			if(adapter.canCheckout){
				adapter.checkout(); 
			}

		}
	}
}

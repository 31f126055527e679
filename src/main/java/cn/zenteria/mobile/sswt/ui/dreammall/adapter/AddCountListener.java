/*
 * Handles a tap on a cart row's plus button. It reads the quantity shown in the row and caps it by
 * stock and, when the product has a positive purchase limit, also by that limit. It then either
 * raises the quantity by one or shows a toast and disables the plus button. The new count goes
 * both to the row's text view and to the matching entry of the adapter's products list, which
 * checkout later saves.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.view.View;
import android.widget.Toast;

import cn.zenteria.mobile.sswt.model.OrderProduct;

class AddCountListener implements android.view.View.OnClickListener {

	/**
	 * Shared cart adapter: its activity hosts the toasts, and its products list receives the new
	 * count.
	 */
	final ShoppingCartAdapter2 adapter;
	
	private ShoppingCartViewHolder holder = null;
	private OrderProduct product = null;
	private int position = 0;
	
	public AddCountListener(ShoppingCartAdapter2 aAdapter, ShoppingCartViewHolder aHolder, OrderProduct aProduct, int aPosition)
	{
		adapter = aAdapter;
		holder = aHolder;
		product = aProduct;
		position = aPosition;
	}
	
	@Override
	public void onClick(View v) {
		CharSequence text = holder.countText.getText();
		
		// The current quantity comes from the displayed text, not from the product, so the view is
		// the source of truth between taps; null text counts as 1.
		int count = (text == null ? 1 : Integer.valueOf(text.toString()));
		
		int stock = (int) product.getStock();
		int restriction = (int) product.getRestriction();
		// The effective limit is the smaller of stock and purchase limit. For example, stock 3 and
		// limit 5 gives 3, so a count of 3 stops further increases.
		if(stock < restriction){
        	restriction = stock;
        }
		
		//无限购
		if(product.getRestriction()<=0){
			 //库存为输入的数量时
	        if(stock==count){
	        	//设置不可点击状态
	        	Toast.makeText(adapter.activity, "该商品最多购买" + count  + "件!", Toast.LENGTH_SHORT).show();
	        	// Unlimited branch: a count exactly equal to stock disables the plus button until
	        	// SubCountListener re-enables it.
	        	holder.addButton.setClickable(false);
	        }else{
	        	//购物车商品数量已达上限
	        	if(stock < count){
	        		Toast.makeText(adapter.activity, "购物车已存在该商品,数量已上限!", Toast.LENGTH_SHORT).show();
	        	}
	        	else{
	        		count++;
	        		holder.countText.setText(String.valueOf(count));
	        		//设置减按钮可点击状态
	        		holder.subButton.setClickable(true);
	        		// Writes through the row position into the adapter list that checkout
	        		// persists.
	        		adapter.products.get(position).setCount(count);
	        	}
	        }
		}
		//限购
		else{
			 //已达限购数量
	        if(count == restriction){
	        	//设置不可点击状态
	        	Toast.makeText(adapter.activity, "该商品最多购买" + restriction  + "件!", Toast.LENGTH_SHORT).show();
	        	// Limited branch: a count equal to the effective limit, e.g. 3 with limit 3,
	        	// disables the plus button and names that limit in the toast.
	        	holder.addButton.setClickable(false);
	        }
	        
	        else{
	        	//购物车商品数量已达上限
	        	if(stock < count){
	        		Toast.makeText(adapter.activity, "购物车已存在该商品,数量已上限!", Toast.LENGTH_SHORT).show();
	        	}
	        	//超出限售数量
	        	else if(count > restriction){
	        		Toast.makeText(adapter.activity, "购物车已存在该商品,超出限购数量!", Toast.LENGTH_SHORT).show();
		        }
	        	else{
	        		count ++;
	        		holder.countText.setText(String.valueOf(count));
	        		//设置减按钮可点击状态
	  				holder.subButton.setClickable(true);
	  				adapter.products.get(position).setCount(count);
	        	}
	        }
	  		
		}

	}
}

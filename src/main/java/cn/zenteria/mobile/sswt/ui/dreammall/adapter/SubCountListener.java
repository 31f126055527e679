/*
 * Handles a tap on a cart row's minus button. It lowers the displayed quantity by one down to a
 * floor of 1 and disables the minus button at 1. It then stores the resulting count in the
 * adapter's products entry for the row.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.view.View;

import cn.zenteria.mobile.sswt.model.OrderProduct;

class SubCountListener implements android.view.View.OnClickListener {

	final ShoppingCartAdapter2 adapter;
	
	private ShoppingCartViewHolder holder = null;
	private OrderProduct product = null;
	private int position = 0;
	
	public SubCountListener(ShoppingCartAdapter2 aAdapter, ShoppingCartViewHolder aHolder, OrderProduct aProduct, int aPosition)
	{
		adapter = aAdapter;
		holder = aHolder;
		product = aProduct;
		position = aPosition;
	}
	
	@Override
	public void onClick(View v) {
		CharSequence text = holder.countText.getText();
		
		int count = (text == null ? 1 : Integer.valueOf(text.toString()));
		
		// Any decrease may bring the count back under stock or limit, so the plus button that
		// AddCountListener disabled is made clickable again.
		holder.addButton.setClickable(true);
		
		if (count == 1) {
			holder.countText.setText("1");
			holder.subButton.setClickable(false);
		}
        else if (count > 1){
        	count -= 1;
        	holder.countText.setText(String.valueOf(count));
            // For example, 2 becomes 1 and the minus button is disabled at once rather than on the
            // next tap.
            if(count == 1){
            	holder.subButton.setClickable(false);
            }
        }
		
        adapter.products.get(position).setCount(count);
	}

}

/*
 * Callback that receives the checked products whenever the cart's selection changes or a listener
 * is registered.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import cn.zenteria.mobile.sswt.model.OrderProduct;

import java.util.List;

public  interface SelectionListener {
		void onSelectionChanged(List<OrderProduct> selectedProducts);
	}

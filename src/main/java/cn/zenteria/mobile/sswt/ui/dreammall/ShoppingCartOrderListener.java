/*
 * Forwards every change in the cart's selected order products to the cart activity by passing the
 * selected list to its refreshTotals.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.sswt.model.OrderProduct;
import cn.zenteria.mobile.sswt.ui.dreammall.adapter.SelectionListener;

import java.util.List;

class ShoppingCartOrderListener implements SelectionListener {

	ShoppingCartOrderListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectionChanged(List<OrderProduct> selected) {
		activity.refreshTotals(selected);
	}

	final ShoppingCartActivity activity;
}

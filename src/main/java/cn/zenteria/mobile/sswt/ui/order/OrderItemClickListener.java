/*
 * Opens the detail screen for a tapped order, passing its id as the "order_id" extra and starting
 * OrderDetailActivity for a result with request code 102.
 */
package cn.zenteria.mobile.sswt.ui.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.zenteria.mobile.sswt.model.OrderListItemInfo;

class OrderItemClickListener implements OnItemClickListener {

	final OrderActivity activity;
	
	OrderItemClickListener(OrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position is offset by one, so row 1 reads index 0 of the activity's orders list.
		OrderListItemInfo order = activity.orders.get(position - 1);
		// Null orders and orders without an id are ignored, so no detail screen opens for them.
		if (order == null || TextUtils.isEmpty(order.getId())) {
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("order_id", order.getId());
		intent.setClass(activity, OrderDetailActivity.class);
		activity.startActivityForResult(intent,102);
	}

}

/*
 * Handles the reply to an order submission from the confirm screen. The progress dialog is closed
 * in every case. On success the ordered products are cleared and the new order's details open; on
 * failure the error message is shown.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.content.Intent;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.library.widgets.Toast;
import cn.zenteria.mobile.sswt.model.OrderInfo;
import cn.zenteria.mobile.sswt.ui.order.OrderDetailActivity;

class OrderSubmitCallback implements EntityCallback<OrderInfo> {
	final OrderConfirmActivity activity;
 OrderSubmitCallback(OrderConfirmActivity activity) {
 		this.activity=activity;
 }
	
		@Override
		public void onResult(Throwable t, long tag, EntityResponse<OrderInfo> response) {
			
			activity.dismissProgressDialog();	
			// A null Throwable means success, and the response must then carry an OrderInfo, since
			// its id is read below.
			if(t==null){
				activity.deleteOrderProducts();
				Toast.createToast(activity, "订单提交成功！", 0).show();
				// finish() only requests the close, so the activity still serves as the context
				// for the Intent started below.
				activity.finish();
				
				Intent intent = new Intent();
				intent.setClass(activity, OrderDetailActivity.class);
				intent.putExtra("order_id", response.getObject().getId());
				intent.putExtra("tag", "1");

				
				activity.startActivity(intent);
				
			}else{
				Toast.createToast(activity, t.getMessage(), 0).show();
			}

		}}

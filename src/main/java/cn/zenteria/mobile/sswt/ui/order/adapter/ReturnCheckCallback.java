/*
 * Handles the reply to the return check sent by OrderLineAdapter.submitReturnRequest. It dismisses
 * the progress dialog first, whether the check succeeded or failed. On success it starts
 * ApplyServiceActivity with the order line and the returned string; on error it shows the error
 * message as a toast.
 */
package cn.zenteria.mobile.sswt.ui.order.adapter;

import android.content.Intent;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.OrderLineInfo;
import cn.zenteria.mobile.sswt.ui.order.ApplyServiceActivity;

class ReturnCheckCallback implements EntityCallback<String> {

  

  final OrderLineAdapter adapter;



  private final OrderLineInfo orderLine;



  ReturnCheckCallback(OrderLineAdapter adapter, OrderLineInfo orderLine) {

    this.adapter = adapter;

    this.orderLine = orderLine;

  }



  @Override

  public void onResult(Throwable e, long total, EntityResponse<String> stringEntityResponse) {

    adapter.activity.dismissProgressDialog();

    if (e == null) {

      String num = stringEntityResponse.getObject();

      Intent intent = new Intent();

      // Passing the order line as an extra requires OrderLineInfo to be storable in an Intent, as
      // Serializable or Parcelable.
      intent.putExtra("info", orderLine);

      intent.putExtra("num", num);

      intent.setClass(adapter.activity, ApplyServiceActivity.class);

      adapter.activity.startActivity(intent);

    } else {

      Toast.makeText(adapter.activity, e.getMessage(), Toast.LENGTH_SHORT).show();

    }

    

  }



}

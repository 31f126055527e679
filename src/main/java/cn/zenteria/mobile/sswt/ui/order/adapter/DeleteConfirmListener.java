/*
 * Positive-button handler of the delete confirmation dialog. It shows a progress dialog, then
 * posts the order id to the delete endpoint through the shared HttpClient. The parsed reply goes
 * to a DeleteOrderCallback, which closes the progress dialog and updates the row.
 */
package cn.zenteria.mobile.sswt.ui.order.adapter;

import android.content.DialogInterface;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.model.OrderListItemInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 提交删除按钮监听
 */

class DeleteConfirmListener implements DialogInterface.OnClickListener {

  final OrderListAdapter adapter;

  private final OrderListItemInfo item;

  DeleteConfirmListener(OrderListAdapter adapter, OrderListItemInfo orderItem) {

    this.adapter = adapter;

    this.item = orderItem;

  }

  @Override

  public void onClick(DialogInterface dialog, int which) {

    // A null order sends no request and opens no progress dialog, so pressing the button only
    // closes the confirmation dialog.
    if (item != null) {

      adapter.activity.showProgressDialog(false);

      List<NameValuePair> params = new ArrayList<NameValuePair>();

      params.add(new BasicNameValuePair("orderId", item.getId()));

      // The TypeToken subclass supplies the generic EntityResponse<JsonTemp> type used to parse
      // the reply, which a plain class literal cannot express.
      Type type = new DeleteOrderTypeToken(this).getType();

      HttpClient.getInstance(adapter.activity).request(adapter.activity,
                                        "http://server.example/mserver/sswt_deleteSalesOrder.bdo",
                                        params,
                                        type,
                                        new DeleteOrderCallback(this, item));

    }

  }

}

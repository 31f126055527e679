/*
 * Click handler for an order line's after-sales buttons. It reads the adapter's login token at
 * click time and submits a return check for that line with return type "1".
 */
package cn.zenteria.mobile.sswt.ui.order.adapter;

import android.view.View;

import cn.zenteria.mobile.sswt.model.OrderLineInfo;

class ReturnClickListener implements View.OnClickListener {
  final OrderLineAdapter adapter;
  

  private OrderLineInfo orderLine;


  public ReturnClickListener(OrderLineAdapter adapter, OrderLineInfo orderLine) {

    this.adapter = adapter;

    this.orderLine = orderLine;

  }

  @Override

  public void onClick(View v) {
    String loginToken = adapter.loginToken;

    adapter.submitReturnRequest(loginToken, orderLine.getOrderId(), orderLine.getItemId(), "1", orderLine);

  }
}

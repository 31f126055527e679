/*
 * Click handler for an order row's delete button: it keeps that row's order and, on click, asks
 * the owning adapter to show the delete confirmation dialog for it.
 */
package cn.zenteria.mobile.sswt.ui.order.adapter;

import android.view.View;

import cn.zenteria.mobile.sswt.model.OrderListItemInfo;

/**

 * 删除按钮监听

 */

class DeleteClickListener implements View.OnClickListener {

  final OrderListAdapter adapter;

  private final OrderListItemInfo orderItem;

  DeleteClickListener(OrderListAdapter adapter, OrderListItemInfo orderInfo) {

    this.adapter = adapter;
    
    this.orderItem = orderInfo;

  }



  @Override

  public void onClick(View v) {

    adapter.showDeleteDialog(orderItem);

  }

}

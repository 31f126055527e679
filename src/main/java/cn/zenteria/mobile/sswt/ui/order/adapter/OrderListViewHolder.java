/*
 * Caches the views of one order row, found once when OrderListAdapter inflates it and reused for
 * recycled rows.
 */
package cn.zenteria.mobile.sswt.ui.order.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * 订单项ViewHolder
 * <p>
 * 文件名称：OrderListViewHolder.java
 * </p>
 * 
 */
class OrderListViewHolder {

  TextView orderNo;

  TextView paymentFee;

  TextView buyCount;

  TextView statusText;

  Button deleteButton;
  final OrderListAdapter adapter;

  OrderListViewHolder(OrderListAdapter adapter) {
    this.adapter = adapter;
  }
}

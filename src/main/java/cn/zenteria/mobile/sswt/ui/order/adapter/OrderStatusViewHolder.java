/*
 * Holds the message, time and icon views of one status row so OrderStatusAdapter finds them once
 * per inflated row.
 */
package cn.zenteria.mobile.sswt.ui.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 订单物流状态viewholder
 * 
 * <p>
 * 文件名称：OrderStatusViewHolder.java
 * </p>
 * 
 */
class OrderStatusViewHolder {
  TextView messageText;

  TextView timeText;
  
  ImageView icon;
  final OrderStatusAdapter adapter;

  OrderStatusViewHolder(OrderStatusAdapter adapter) {
    this.adapter = adapter;
  }
}

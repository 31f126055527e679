/*
 * Caches an order-line row's views, found once at inflation; the three buttons are alternative
 * after-sales buttons, one chosen by the line's SKU property count.
 */
package cn.zenteria.mobile.sswt.ui.order.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 订单中订单项ViewHolder
 * 
 * <p>
 * 文件名称：OrderLineViewHolder.java
 * </p>
 * 
 */
class OrderLineViewHolder {
  TextView skuName1;

  TextView skuValue1;

  TextView skuName2;

  TextView skuValue2;

  TextView count;

  ImageView image;

  TextView name;

  TextView price;
  Button return1Button;
  Button return2Button;
  Button return3Button;
}

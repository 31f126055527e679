/*
 * Lists the status entries of an order, each showing a message and an accept time. The icon is
 * shown on every row except the last.
 */
package cn.zenteria.mobile.sswt.ui.order.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenteria.mobile.library.activity.BaseActivity;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.OrderStatusInfo;

import java.util.List;

/**
 * 订单物流状态适配器
 */
public class OrderStatusAdapter extends BaseAdapter {

  /**
   * Must be non-null; getCount, getItem and the last-row test read it without a check.
   */
  private List<OrderStatusInfo> statuses;


  private BaseActivity activity;

  public OrderStatusAdapter(BaseActivity activity, List<OrderStatusInfo> statuses) {
    this.activity = activity;
    this.statuses = statuses;
  }

  @Override
  public int getCount() {
    return statuses.size();
  }

  @Override
  public Object getItem(int position) {
    return statuses.get(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    OrderStatusViewHolder holder = null;
    // New rows inflate and cache their views in a holder tag; recycled rows reuse that holder.
    if (convertView == null) {
      holder = new OrderStatusViewHolder(this);
      convertView = LayoutInflater.from(activity).inflate(R.layout.order_status_list_item, null);
      holder.messageText = (TextView) convertView.findViewById(R.id.order_status_item_message_tv);
      holder.timeText = (TextView) convertView.findViewById(R.id.order_status_item_time_tv);
      holder.icon = (ImageView) convertView.findViewById(R.id.order_status_item_im);
      convertView.setTag(holder);
    } else {
      holder = (OrderStatusViewHolder) convertView.getTag();
    }
    OrderStatusInfo status = (OrderStatusInfo) getItem(position);
    // The icon is set both ways because a recycled row may earlier have been the last one; with
    // three entries, only position 2 hides it.
    if(position == statuses.size() - 1) {
      holder.icon.setVisibility(View.GONE);
    } else {
      holder.icon.setVisibility(View.VISIBLE);
    }
    if (status != null) {
      // An empty message is written as an empty string so a recycled row does not keep an earlier
      // message.
      if(!TextUtils.isEmpty(status.getMessage())) {
        holder.messageText.setText(status.getMessage());
      } else {
        holder.messageText.setText("");
      }
      holder.timeText.setText(status.getAcceptTime());
    }
    return convertView;
  }

}

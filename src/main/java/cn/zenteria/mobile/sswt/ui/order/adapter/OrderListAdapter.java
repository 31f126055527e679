/*
 * Lists orders with their number, payment amount, item count and status name, and a delete button
 * visible only when the status is STATUS_NOT_PAY. Deleting runs DeleteClickListener, then
 * showDeleteDialog, then DeleteConfirmListener on confirm, which sends the request.
 * DeleteOrderCallback then marks the item canceled and calls notifyDataSetChanged, so the button
 * disappears.
 */
package cn.zenteria.mobile.sswt.ui.order.adapter;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.zenteria.mobile.library.activity.BaseActivity;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.OrderListItemInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 订单信息列表适配器
 * 
 * <p>
 * 文件名称：OrderListAdapter.java
 * </p>
 * 
 */
public class OrderListAdapter extends BaseAdapter {

  /**
   * Must be non-null, since getCount and getItem use it without a check.
   */
  private List<OrderListItemInfo> items;


  /**
   * Package-visible so the delete listener and callback can show dialogs and toasts on it.
   */
  BaseActivity activity;



  public OrderListAdapter(BaseActivity activity, List<OrderListItemInfo> items) {

    this.activity = activity;

    this.items = items;

  }



  /**

   * 删除订单弹出框

   * @param item

   */

  final void showDeleteDialog(OrderListItemInfo item) {

    // The positive button carries the item through DeleteConfirmListener; the negative button has
    // no listener, so it only closes the dialog.
    AlertDialog build =

        new AlertDialog.Builder(activity)

                       .setPositiveButton(R.string.base_progress_dialog_ok, new DeleteConfirmListener(OrderListAdapter.this, item))

                       .setNegativeButton(R.string.base_progress_dialog_cancel, null)

                       .create();

    build.setTitle(R.string.base_progress_dialog_title);

    build.setMessage(activity.getString(R.string.delete_order_str));

    build.show();

  }





  @Override

  public int getCount() {

    return items.size();

  }



  @Override

  public Object getItem(int position) {

    return items.get(position);

  }



  @Override

  public long getItemId(int position) {

    return 0;

  }



  @Override

  public View getView(final int position, View convertView, ViewGroup parent) {

    OrderListViewHolder holder;

    if (convertView == null) {

      holder = new OrderListViewHolder(this);

      convertView = LayoutInflater.from(activity).inflate(R.layout.order_list_item, null);

      holder.buyCount = (TextView) convertView.findViewById(R.id.member_order_buy_count_textView);

      holder.orderNo = (TextView) convertView.findViewById(R.id.member_order_id_number_textView);

      holder.paymentFee =

          (TextView) convertView.findViewById(R.id.member_order_payment_fee_textView);

      holder.statusText = (TextView) convertView.findViewById(R.id.member_order_status_textView);

      holder.deleteButton = (Button) convertView.findViewById(R.id.member_order_del_btn);

      convertView.setTag(holder);

    } else {

      holder = (OrderListViewHolder) convertView.getTag();

    }

    OrderListItemInfo item = (OrderListItemInfo) getItem(position);
    // Set on every bind so a recycled row deletes the order it now shows, not an earlier one.
    holder.deleteButton.setOnClickListener(new DeleteClickListener(this, item));
    String statusCode = item.getStatusCode();

    // Visibility is set in every branch because a recycled row may carry a previous row's state;
    // an empty or null status hides the button.
    if(!TextUtils.isEmpty(statusCode)) {
      if("STATUS_NOT_PAY".equals(statusCode)) {
        holder.deleteButton.setVisibility(View.VISIBLE);
      } else {
        holder.deleteButton.setVisibility(View.GONE);
      }
    } else {
      holder.deleteButton.setVisibility(View.GONE);
    }
    holder.orderNo.setText(item.getOrderNo());
    DecimalFormat df = new DecimalFormat("###,###,##0.00");
    // Grouped with two decimals, so 1234.5 becomes 1,234.50, followed by a space and the unit
    // label.
    holder.paymentFee.setText(df.format(item.getPaymentFee()) + " " + "积分");
    // Casting to int drops any fractional part of the buy number before display.
    holder.buyCount.setText((int) item.getBuyNumber() + "");
    holder.statusText.setText(item.getStatusName());
    return convertView;

  }

}

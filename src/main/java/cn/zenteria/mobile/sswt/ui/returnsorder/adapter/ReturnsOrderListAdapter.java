/*
 * Feeds a list view with returns-order rows, one per element of the supplied list. getView
 * inflates the row layout only when no recycled view is offered. It caches the row's four text
 * views in a ViewHolder stored as the view's tag. On every call it refills them from the item at
 * that position: apply number, formatted return amount, quantity with optional unit, and status
 * name.
 */
package cn.zenteria.mobile.sswt.ui.returnsorder.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenteria.mobile.library.activity.BaseActivity;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.ReturnsOrderListItemInfo;

import java.text.DecimalFormat;
import java.util.List;

public class ReturnsOrderListAdapter extends BaseAdapter{
	
	/**
	 * Held as passed in; getCount and getItem read it directly on every call, so it must not be
	 * null.
	 */
	private List<ReturnsOrderListItemInfo> orders;
	
	private BaseActivity activity;
	
	public ReturnsOrderListAdapter(BaseActivity baseActivity,List<ReturnsOrderListItemInfo> orderList){
		activity = baseActivity;
		orders = orderList;
	}
	
	@Override
	public int getCount() {
		return orders.size();
	}
	
	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.returns_order_list_item, null);
			holder.idNumberTextView = (TextView) convertView.findViewById(R.id.returns_order_id_number_textView);
			holder.buyCountTextView = (TextView) convertView.findViewById(R.id.returns_order_buy_count_textView);
			holder.paymentFeeTextView = (TextView) convertView.findViewById(R.id.returns_order_payment_fee_textView);
			holder.statusTextView = (TextView) convertView.findViewById(R.id.returns_order_status_textView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		ReturnsOrderListItemInfo item = (ReturnsOrderListItemInfo) getItem(position);
		holder.idNumberTextView.setText(item.getApplyNo());
		// The pattern groups thousands and keeps exactly two decimals, so 1234.5 becomes 1,234.50
		// and 0.5 becomes 0.50 before the points suffix is appended.
		DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");
		holder.paymentFeeTextView.setText(decimalFormat.format(item.getReturnAmount()) + " 积分");
		// With a unit name the quantity and unit are joined, so quantity 3 with unit pcs shows
		// 3pcs; otherwise the quantity is shown alone.
		if(!TextUtils.isEmpty(item.getUnitName())){
			holder.buyCountTextView.setText(item.getQty() + item.getUnitName());
		}else{
			holder.buyCountTextView.setText(item.getQty());
		}
		holder.statusTextView.setText(item.getStatusName());
		return convertView;
	}
	
}

/*
 * Caches the four text views of one returns-order row so a recycled row skips repeated
 * findViewById lookups.
 */
package cn.zenteria.mobile.sswt.ui.returnsorder.adapter;

import android.widget.TextView;

class ViewHolder {
	TextView idNumberTextView;// 订单编号
	TextView buyCountTextView;// 购买数量
	TextView paymentFeeTextView; // 支付费用
	TextView statusTextView;// 订单状态
	
	final ReturnsOrderListAdapter adapter;
	
	ViewHolder(ReturnsOrderListAdapter adapter) {
		this.adapter = adapter;
	}
}

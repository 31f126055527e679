/*
 * Holder for the views of one coupon row; CouponListAdapter fills it when it inflates the row and
 * keeps it as the row's tag. It also holds that adapter.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

class CouponViewHolder {
	final CouponListAdapter adapter;
 CouponViewHolder(CouponListAdapter adapter) {
 		this.adapter=adapter;
 }
       
		ImageView logoView = null;
		TextView titleView = null;
		TextView validityView = null;
		TextView contentView = null;
		RadioButton checkBox = null;
		

	}

/*
 * Handles taps in the coupon selector. A coupon whose getDiscountManAccount value exceeds the
 * activity's total is refused with a toast. Otherwise the tap toggles that coupon as the single
 * selected one.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.TicketInfo;

class CouponItemClickListener implements AdapterView.OnItemClickListener {

	
	CouponItemClickListener(CouponSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TicketInfo ticketInfo=(TicketInfo) activity.adapter.getItem(position);
		if(ticketInfo!=null){
			// selectedNo becomes "0" when the coupon is refused and "1" when it passes the check.
			if(ticketInfo.getDiscountManAccount()>activity.total){
				activity.selectedNo="0";
				Toast.makeText(activity,activity.getString(R.string.coupon_select_no_use),Toast.LENGTH_SHORT).show();
			}else{
				activity.selectedNo="1";
				// Tapping the selected row again clears the selection: the adapter gets -1, and
				// selectedIndex is set to the item count, a position no row has; with 3 coupons it
				// becomes 3.
				if(activity.selectedIndex==position){
					activity.adapter.setSelectedPosition(-1);
					activity.selectedIndex=activity.adapter.getCount();
				}else{
					activity.adapter.setSelectedPosition(position);
					activity.selectedIndex=position;
				}
				activity.adapter.notifyDataSetChanged();
			}
		}
	}
	
	final CouponSelectorActivity activity;
}

/*
 * Handles taps on the store detail call button, asking StoreDetailActivity for a call confirmation
 * only once a non-empty contact number has been loaded.
 */
package cn.zenteria.mobile.sswt.ui.store;

import android.view.View;

// 拨打电话事件监听
class CallButtonClickListener implements View.OnClickListener {
	final StoreDetailActivity activity;
	CallButtonClickListener(StoreDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.contactNumber != null && !"".equals(activity.contactNumber)) {
			activity.callNumber(activity.contactNumber);
		}
	}
}

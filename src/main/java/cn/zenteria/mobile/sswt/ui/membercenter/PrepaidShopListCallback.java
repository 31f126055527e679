/*
 * Receives the shop list for a tapped prepaid record. Errors are toasted; otherwise the items
 * replace the activity's shopDetails and are handed to access$2700 with no size check, unlike
 * ConsumeShopListCallback.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.CrmShopDetail;

class PrepaidShopListCallback implements ListCallback<CrmShopDetail> {

	final PrepaidAccountActivtiy activity;

	PrepaidShopListCallback(PrepaidAccountActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable e, long request, ListResponse<CrmShopDetail> m) {
		if (e != null) {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			activity.shopDetails = m.getItems();
			PrepaidAccountActivtiy.access$2700(activity, activity.shopDetails);
		}
	}
}

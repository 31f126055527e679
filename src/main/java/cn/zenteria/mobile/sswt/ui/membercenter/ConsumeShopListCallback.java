/*
 * Handles the shop list returned for a tapped consumption record. An error is toasted; otherwise
 * the items replace the activity's shopDetails, and if there is at least one, a shop detail dialog
 * opens with the keyword given at construction.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.CrmShopDetail;

class ConsumeShopListCallback implements ListCallback<CrmShopDetail> {

	final ConsumeAccountActivtiy activity;

	private final String keyword;

	ConsumeShopListCallback(ConsumeAccountActivtiy activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public void onResult(Throwable e, long request, ListResponse<CrmShopDetail> m) {
		if (e != null) {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			activity.shopDetails = m.getItems();
			if (activity.shopDetails != null && activity.shopDetails.size() > 0) {
				activity.showShopDetailDialog(activity.shopDetails, keyword);
			}
		}
	}

}

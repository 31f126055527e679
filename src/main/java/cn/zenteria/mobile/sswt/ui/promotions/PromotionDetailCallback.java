/*
 * Receives the detail request's result. It dismisses the progress dialog, then either passes the
 * parsed PromotionInfo to showPromotion or shows the error message in a short toast.
 */
package cn.zenteria.mobile.sswt.ui.promotions;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.PromotionInfo;

class PromotionDetailCallback implements EntityCallback<PromotionInfo> {
	
	private final PromotionDetailActivity activity;

	PromotionDetailCallback(PromotionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable t, long actionId, EntityResponse<PromotionInfo> response) {
		// Dismissed before the branch so the dialog closes whether or not the request failed.
		activity.dismissProgressDialog();
		if (t == null) {
			
			// A null object is still passed on; showPromotion then leaves the screen unchanged.
			PromotionInfo promotion = response.getObject();
			activity.showPromotion(promotion);
			
		} else {
			Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Handles each page response for the list. It dismisses the dialog, then on success stores the
 * page, appends its items and redraws; on failure it toasts the message. Either way it ends a
 * running refresh, which lets PromotionsLastItemListener start the next load.
 */
package cn.zenteria.mobile.sswt.ui.promotions;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.PromotionInfo;

class PromotionsPageCallback implements PageCallback<PromotionInfo> {
    
	private final PromotionsActivity activity;
	
	PromotionsPageCallback(PromotionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable t, long actionId, PageResponse<PromotionInfo> response) {
		activity.dismissProgressDialog();
		if (t == null) {
			// Replaced even when the response has no page; a null page then makes the last-item
			// listener ignore the bottom of the list.
			activity.page = response.getPage();

			if (activity.page != null) {
				// Items are appended, not replaced, so page 1 followed by page 2 with 20 items
				// each shows 40 rows.
				activity.promotions.addAll(activity.page.getList());

				activity.adapter.notifyDataSetChanged();
			}
			if (activity.listView.isRefreshing()) {
				activity.listView.onRefreshComplete();
			}
		} else {
			Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
			if (activity.listView.isRefreshing()) {
				activity.listView.onRefreshComplete();
			}
		}
	}
}

/*
 * Receives the shop-detail list for a selected shopping list. It closes the progress dialog opened
 * by loadShopDetails, then reports an error in a toast or stores the items and opens the detail
 * dialog.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.CrmShopDetail;

/**
 * crm shop detail list callback
 */
class CrmShopDetailListCallback implements
		ListCallback<CrmShopDetail> {

	final ShoppingSheetFragment shoppingSheetFragment;

	CrmShopDetailListCallback(ShoppingSheetFragment shoppingSheetFragment) {
		this.shoppingSheetFragment = shoppingSheetFragment;
	}

	@Override
	public void onResult(Throwable error, long userTag,
			ListResponse<CrmShopDetail> response) {
		// The result is ignored once the fragment has no activity, because the toast and the
		// dialog both need one.
		if (shoppingSheetFragment.getActivity() != null) {
			// The progress dialog is closed before the outcome is checked, so it disappears on
			// failure too.
			shoppingSheetFragment.dismissProgress();
			
			if (error != null) {
				Toast.makeText(shoppingSheetFragment.getActivity(), error.getMessage(), Toast.LENGTH_SHORT)
						.show();
			} else {
				// The items are kept on the fragment as well as being passed to the dialog.
				shoppingSheetFragment.shopDetails = response.getItems();

				shoppingSheetFragment.showShopDetailDialog(shoppingSheetFragment.shopDetails);
			}
		}
	}
}

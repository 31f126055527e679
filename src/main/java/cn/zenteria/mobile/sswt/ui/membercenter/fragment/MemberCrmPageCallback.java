/*
 * Takes one page of member shopping lists. It hides the loading view first, then shows an error
 * toast or stores the page and has ShoppingSheetFragment append and redraw it.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.MemberCrmInfo;

/**
 * 会员购物清单
 */
class MemberCrmPageCallback implements
		PageCallback<MemberCrmInfo> {

	final ShoppingSheetFragment shoppingSheetFragment;

	MemberCrmPageCallback(ShoppingSheetFragment shoppingSheetFragment) {
		this.shoppingSheetFragment = shoppingSheetFragment;
	}

	@Override
	public void onResult(Throwable error, long userTag,
			PageResponse<MemberCrmInfo> response) {
		// This runs before the activity check, so the loading view is hidden even when the
		// fragment has detached.
		shoppingSheetFragment.hideLoading();

		if (shoppingSheetFragment.getActivity() != null) {
			if (error != null) {
				Toast.makeText(shoppingSheetFragment.getActivity(), error.getMessage(), Toast.LENGTH_SHORT)
						.show();
			} else {
				// A response with no page is skipped silently, leaving crmInfoPage and the list as
				// they were.
				if (response != null && response.getPage() != null) {
					// Load-more reads this stored page to decide whether to fetch another.
					shoppingSheetFragment.crmInfoPage = response.getPage();

					shoppingSheetFragment.showCrmPage(shoppingSheetFragment.crmInfoPage);
				}
			}
		}
	}
}

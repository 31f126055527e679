/*
 * Opens the detail dialog for a tapped shopping list by passing its id to
 * ShoppingSheetFragment.loadShopDetails.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.zenteria.mobile.sswt.model.MemberCrmInfo;

/**
 * 购物清单列表点击事件
 */
class ShoppingSheetItemClickListener implements
		AdapterView.OnItemClickListener {

	final ShoppingSheetFragment shoppingSheetFragment;

	ShoppingSheetItemClickListener(ShoppingSheetFragment shoppingSheetFragment) {
		this.shoppingSheetFragment = shoppingSheetFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// An empty or missing list ignores the tap.
		if (shoppingSheetFragment.crmInfos == null || shoppingSheetFragment.crmInfos.size() <= 0) {
			return;
		}

		// The adapter position is reduced by one before indexing, so position 1 maps to crmInfos
		// index 0.
		MemberCrmInfo crmInfo = shoppingSheetFragment.crmInfos.get(position - 1);
		shoppingSheetFragment.loadShopDetails(crmInfo.getId());
	}
}

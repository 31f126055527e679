/*
 * Gson type token whose getType() gives ListResponse<CrmShopDetail>;
 * ShoppingSheetFragment.loadShopDetails passes it to HttpClient as the expected response type.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.CrmShopDetail;

import com.google.gson.reflect.TypeToken;

/**
 * crm shop detail list type
 */
class CrmShopDetailListType extends TypeToken<ListResponse<CrmShopDetail>> {

	/**
	 * Holds the fragment given at construction.
	 */
	final ShoppingSheetFragment shoppingSheetFragment;

	CrmShopDetailListType(ShoppingSheetFragment shoppingSheetFragment) {
		this.shoppingSheetFragment = shoppingSheetFragment;
	}
}

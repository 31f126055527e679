/*
 * Gson type token for PageResponse<MemberCrmInfo>; loadCrmPage uses its getType() to tell
 * HttpClient how to parse the shopping-list page.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.MemberCrmInfo;

import com.google.gson.reflect.TypeToken;

/**
 * member crm shop list type
 */
class MemberCrmPageType extends TypeToken<PageResponse<MemberCrmInfo>> {

	/**
	 * Holds the fragment passed in.
	 */
	final ShoppingSheetFragment shoppingSheetFragment;

	MemberCrmPageType(ShoppingSheetFragment shoppingSheetFragment) {
		this.shoppingSheetFragment = shoppingSheetFragment;
	}
}

/*
 * Gson type token for ListResponse<CrmShopDetail>, used for prepaid shop lists; the held activity
 * is not read here.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.CrmShopDetail;

import com.google.gson.reflect.TypeToken;

class PrepaidShopListType extends TypeToken<ListResponse<CrmShopDetail>> {

	final PrepaidAccountActivtiy activity;

	PrepaidShopListType(PrepaidAccountActivtiy activity) {
		this.activity = activity;
	}
}

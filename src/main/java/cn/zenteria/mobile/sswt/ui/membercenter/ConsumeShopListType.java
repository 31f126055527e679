/*
 * Gson type token for ListResponse<CrmShopDetail>, used to deserialize shop lists; the stored
 * activity is not read here.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.CrmShopDetail;

import com.google.gson.reflect.TypeToken;

class ConsumeShopListType extends TypeToken<ListResponse<CrmShopDetail>> {

	final ConsumeAccountActivtiy activity;

	ConsumeShopListType(ConsumeAccountActivtiy activity) {
		this.activity = activity;
	}

}

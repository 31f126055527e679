/*
 * Gson type token capturing EntityResponse<PaySuccessInfo>, the reply shape PaySuccessCallback
 * handles; its activity field is only stored.
 */
package cn.zenteria.mobile.sswt.ui.order;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.PaySuccessInfo;

import com.google.gson.reflect.TypeToken;

class PaySuccessType extends TypeToken<EntityResponse<PaySuccessInfo>> {

	final OrderDetailActivity activity;
	
	PaySuccessType(OrderDetailActivity activity) {
		this.activity = activity;
	}
}

/*
 * Gson type token for an entity response with an untyped object payload, created by the commodity
 * detail activity.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

class CommodityDetailObjectType extends TypeToken<EntityResponse<Object>> {

	CommodityDetailObjectType(CommodityDetailActivity activity) {
		this.activity = activity;
	}

	final CommodityDetailActivity activity;
}

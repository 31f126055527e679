/*
 * Gson type token describing an entity response that holds one product, created by the commodity
 * detail activity.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.Product;

import com.google.gson.reflect.TypeToken;

class CommodityDetailType extends TypeToken<EntityResponse<Product>> {

	CommodityDetailType(CommodityDetailActivity activity) {
		this.activity = activity;
	}

	final CommodityDetailActivity activity;
}

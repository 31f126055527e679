/*
 * Gson type token describing a page response of products, created by the brand special list
 * activity.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.Product;

import com.google.gson.reflect.TypeToken;

class BrandProductPageType extends TypeToken<PageResponse<Product>> {

	BrandProductPageType(BrandSpecialListActivity activity) {
		this.activity = activity;
	}

	final BrandSpecialListActivity activity;
}

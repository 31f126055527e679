/*
 * Captures the generic type ListResponse<BrandCategoryInfo> as a Gson TypeToken for parsing brand
 * list responses, and holds a SelectCategoriesActivity reference.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.BrandCategoryInfo;

import com.google.gson.reflect.TypeToken;

class BrandListTypeToken extends
		TypeToken<ListResponse<BrandCategoryInfo>> {
	final SelectCategoriesActivity activity;

	BrandListTypeToken(SelectCategoriesActivity activity) {
		this.activity = activity;
	}
}

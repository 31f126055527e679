/*
 * Captures the generic type ListResponse<CommodityCategoryInfo> as a Gson TypeToken for parsing
 * commodity category list responses, and holds a SelectCategoriesActivity reference.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.CommodityCategoryInfo;

import com.google.gson.reflect.TypeToken;

class CategoryListTypeToken extends
		TypeToken<ListResponse<CommodityCategoryInfo>> {
	final SelectCategoriesActivity activity;

	CategoryListTypeToken(SelectCategoriesActivity activity) {
		this.activity = activity;
	}
}

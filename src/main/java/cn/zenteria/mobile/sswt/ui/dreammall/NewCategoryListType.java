/*
 * Gson type token describing a list response of commodity category items, created by the new
 * category selection activity.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.CommodityCategoryInfo;

import com.google.gson.reflect.TypeToken;

class NewCategoryListType extends TypeToken<ListResponse<CommodityCategoryInfo>> {

	NewCategoryListType(SelectCategoriesNewActivity activity) {
		this.activity = activity;
	}

	final SelectCategoriesNewActivity activity;
}

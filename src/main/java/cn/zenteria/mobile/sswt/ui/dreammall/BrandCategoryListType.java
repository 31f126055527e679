/*
 * Gson type token describing a list response of brand category items, created by the new category
 * selection activity.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.BrandCategoryInfo;

import com.google.gson.reflect.TypeToken;

class BrandCategoryListType extends TypeToken<ListResponse<BrandCategoryInfo>> {

	BrandCategoryListType(SelectCategoriesNewActivity activity) {
		this.activity = activity;
	}

	final SelectCategoriesNewActivity activity;
}

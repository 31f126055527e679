/*
 * Handles the brand category list response for SelectCategoriesActivity. It closes the progress
 * dialog and rebuilds the activity's brand list with a leading "全部" entry. On success it appends
 * the server items, saves each entry to the local database and shows the list.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.BrandCategoryInfo;

import java.util.ArrayList;

class BrandListCallback implements ListCallback<BrandCategoryInfo> {
	final SelectCategoriesActivity activity;

	BrandListCallback(SelectCategoriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable error, long commandToken,
			ListResponse<BrandCategoryInfo> response) {
		activity.dismissProgressDialog();
		activity.brandCategories = new ArrayList<BrandCategoryInfo>();
		// The placeholder has an empty category code and always sits first, ahead of the fetched
		// brands; on error it is the only entry left.
		BrandCategoryInfo category = new BrandCategoryInfo();
		category.setName("全部");
		category.setCategoryCode("");
		activity.brandCategories.add(category);
		if (error == null) {
			activity.brandCategories.addAll(response.getItems());
			DBHelper helper = DBHelper.getInstance();
			// The loop also saves the placeholder along with the fetched brands.
			for (BrandCategoryInfo brandCategory : activity.brandCategories) {
				helper.save(brandCategory);
			}
			activity.showBrandCategories(activity.brandCategories);
		} else {
			Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}
	}
}

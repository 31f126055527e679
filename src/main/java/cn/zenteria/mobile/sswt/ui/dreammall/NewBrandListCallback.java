/*
 * Builds the brand category list for the new selection screen. It always starts with a "全部" entry
 * whose code is empty, then appends the server's items, saves each entry to the local database and
 * shows the list.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.widget.Toast;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.BrandCategoryInfo;

import java.util.ArrayList;

/**
 * 类功能描述：品牌分类回调
 *
 *
 */
class NewBrandListCallback implements ListCallback<BrandCategoryInfo> {

    NewBrandListCallback(SelectCategoriesNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Throwable caught, long tag, ListResponse<BrandCategoryInfo> rsp) {
        activity.dismissProgressDialog();
        // The list is replaced before the error check, so a failed request still leaves the
        // activity holding only the "全部" entry, with nothing shown.
        activity.brandCategories = new ArrayList<BrandCategoryInfo>();
        BrandCategoryInfo brandCategory = new BrandCategoryInfo();
        brandCategory.setName("全部");
        brandCategory.setCategoryCode("");
        activity.brandCategories.add(brandCategory);
        if (caught == null) {
            activity.brandCategories.addAll(rsp.getItems());
            // The "全部" entry is saved as well, since the loop walks the whole combined list.
            for (BrandCategoryInfo categoryInfo : activity.brandCategories) {
                DBHelper.getInstance().save(categoryInfo);

            }
            activity.showBrandCategories(activity.brandCategories);

        } else {
            Toast.makeText(activity, caught.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    final SelectCategoriesNewActivity activity;
}

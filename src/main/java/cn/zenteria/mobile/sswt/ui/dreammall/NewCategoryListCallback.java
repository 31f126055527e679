/*
 * Adds a "全部" entry with an empty code, followed by the server's categories, to the activity's
 * commodity category list. It saves every category and its children to the local database, then
 * displays the list. A failed request only shows a toast.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.widget.Toast;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.CommodityCategoryInfo;
import cn.zenteria.mobile.sswt.model.CommoditySubclassCategoryInfo;

class NewCategoryListCallback implements ListCallback<CommodityCategoryInfo> {

    NewCategoryListCallback(SelectCategoriesNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Throwable caught, long tag, ListResponse<CommodityCategoryInfo> rsp) {
        activity.dismissProgressDialog();
        if (caught == null) {
            CommodityCategoryInfo commodityCategory = new CommodityCategoryInfo();
            commodityCategory.setName("全部");
            commodityCategory.setCategoryCode("");
            // Entries are appended to the list the activity already holds; it is not cleared here,
            // so any earlier contents stay in front of the new entries.
            activity.commodityCategories.add(commodityCategory);
            activity.commodityCategories.addAll(rsp.getItems());
            DBHelper manager = DBHelper.getInstance();
            // The "全部" entry is saved along with the server categories, because the loop covers
            // the whole list.
            for (CommodityCategoryInfo categoryInfo : activity.commodityCategories) {
                manager.save(categoryInfo);
                // The activity's subclass field is overwritten for each category and ends up
                // holding the last category's children.
                activity.subclassCategories = categoryInfo.getChildren();
                if (activity.subclassCategories != null && activity.subclassCategories.size() > 0) {
                    for (CommoditySubclassCategoryInfo subclassCategoryInfo : activity.subclassCategories) {
                        manager.save(subclassCategoryInfo);
                    }
                }
            }
            activity.showCommodityCategories(activity.commodityCategories);

        } else {
            Toast.makeText(activity, caught.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    final SelectCategoriesNewActivity activity;
}

/*
 * Receives the commodity category tree and stores it on the activity. It saves every category, and
 * each child subcategory, to the local database, then shows the categories. A failed request only
 * produces a toast.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.widget.Toast;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.CommodityCategoryInfo;
import cn.zenteria.mobile.sswt.model.CommoditySubclassCategoryInfo;

class CategoryListCallback implements ListCallback<CommodityCategoryInfo> {

	CategoryListCallback(SelectCategoriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable caught, long tag,
			ListResponse<CommodityCategoryInfo> rsp) {
		activity.dismissProgressDialog();
		if (caught == null) {
	    	activity.commodityCategories=rsp.getItems();
	    	DBHelper manager=DBHelper.getInstance();
	    	for(CommodityCategoryInfo categoryInfo:activity.commodityCategories){
	    		manager.save(categoryInfo);
	    		// The activity's subclass field is overwritten on each pass, so after the loop it
	    		// holds the children of the last category.
	    		activity.subclassCategories=categoryInfo.getChildren();
	    		// A category whose children are null or empty is saved on its own.
	    		if(activity.subclassCategories!=null&&activity.subclassCategories.size()>0){
	    			for(CommoditySubclassCategoryInfo subclassCategoryInfo:activity.subclassCategories){
	    				manager.save(subclassCategoryInfo);
	    				System.out.println("------------->"+subclassCategoryInfo.getName());
	    			}
	    		}
	    	}
	    	activity.showCommodityCategories(activity.commodityCategories);

		} else {
			Toast.makeText(activity, caught.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	final SelectCategoriesActivity activity;
}

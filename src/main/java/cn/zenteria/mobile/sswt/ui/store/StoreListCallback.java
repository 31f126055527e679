/*
 * Turns the mall's flat store list into category groups for StoreActivity's expandable list.
 * Stores are bucketed by category code. The locally stored categories from loadCategories are then
 * walked in query order, and each category that has stores becomes a group holding them. The
 * groups go into a new StoreCategoryAdapter, the child click listener is set, and every group is
 * expanded.
 */
package cn.zenteria.mobile.sswt.ui.store;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.StoreInfo;
import cn.zenteria.mobile.sswt.model.StoreListCategoryInfo;
import cn.zenteria.mobile.sswt.ui.store.adapter.StoreCategoryAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class StoreListCallback implements ListCallback<StoreInfo> { 
	final StoreActivity activity;
	StoreListCallback(StoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable ex, long startTime, ListResponse<StoreInfo> response) {
		if (ex != null) {
			Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			List<StoreInfo> stores = response.getItems();
			if (stores != null && stores.size() > 0) {
				int count = stores.size();
				// Each bucket keeps the reply order of its stores, and a null category code forms
				// a bucket of its own.
				Map<String, List<StoreInfo>> storeMap = new HashMap<String, List<StoreInfo>>();
				for (int i = 0; i < count; i++) {
					StoreInfo storeInfo = new StoreInfo();
					storeInfo = stores.get(i);
					if (!storeMap.containsKey(storeInfo.getCategoryCode())) {
						storeMap.put(storeInfo.getCategoryCode(), new ArrayList<StoreInfo>());
					}
					storeMap.get(storeInfo.getCategoryCode()).add(storeInfo);
				}
				try {
					List<StoreListCategoryInfo<StoreInfo>> categorys = activity.loadCategories();
					List<StoreListCategoryInfo<StoreInfo>> children = new ArrayList<StoreListCategoryInfo<StoreInfo>>();
					if (categorys != null) {
						int categoryCount = categorys.size();
						for (int i = 0; i < categoryCount; i++) {
							StoreListCategoryInfo<StoreInfo> storeListCategoryInfo = categorys.get(i);
							// Categories with no stores are skipped, and stores whose code matches
							// no stored category never appear.
							if (storeMap.containsKey(storeListCategoryInfo.getCategoryCode())) {
								StoreListCategoryInfo<StoreInfo> child = new StoreListCategoryInfo<StoreInfo>();
								child.setCategoryCode(storeListCategoryInfo.getCategoryCode());
								child.setId(storeListCategoryInfo.getId());
								child.setName(storeListCategoryInfo.getName());
								child.setParentCategoryCode(storeListCategoryInfo.getParentCategoryCode());
								child.setSortOrder(storeListCategoryInfo.getSortOrder());
								child.setItems(storeMap.get(storeListCategoryInfo.getCategoryCode()));
								children.add(child);
							}
						}
					}
					activity.adapter = new StoreCategoryAdapter(activity, children, activity.listView, activity.mallId, activity.mallName);
					activity.listView.setAdapter(activity.adapter);
					// 点击店铺子项默认事件
					activity.listView.setOnChildClickListener(new StoreChildClickListener(activity));
					// 设置默认展开子项显示
					for (int i = 0; i < children.size(); i++) {
						// Expands indexes 0 through children.size() - 1, so every category opens
						// with its stores shown.
						activity.listView.expandGroup(i);
					}
				} catch (Exception e) {
					// A database failure is only logged. The list keeps whatever adapter it had,
					// and the progress dialog is still dismissed below.
					e.printStackTrace();
				}
			} else {
				Toast.makeText(activity, "暂无数据!", Toast.LENGTH_SHORT).show();
			}
		}
		activity.dismissProgressDialog();
	}
}

/*
 * Handles each page reply for StoreListActivity. A non-empty page is appended to the shared stores
 * list and its page info is saved; an empty page or a failure produces a toast instead.
 */
package cn.zenteria.mobile.sswt.ui.store;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.StoreInfo;

class StorePageCallback implements PageCallback<StoreInfo> { 
	final StoreListActivity activity;
	StorePageCallback(StoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable ex, long startTime, PageResponse<StoreInfo> response) {
		if (ex != null) {
			Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
			activity.gridView.onRefreshComplete();
		} else {
			// 有数据时追加到列表，否则提示没有更多数据
			if (response != null && response.getPage() != null && response.getPage().getList() != null && 
					response.getPage().getList().size() > 0) {
				// 保存当前分页信息
				activity.pageEntity = response.getPage();
				// pageEntity is replaced only by non-empty pages, so after an empty reply
				// LoadMoreListener keeps working from the previous page's info.
				activity.stores.addAll(activity.pageEntity.getList());
				activity.adapter.notifyDataSetChanged();
				activity.gridView.onRefreshComplete();
			} else {
				Toast.makeText(activity, R.string.no_more_databse, Toast.LENGTH_SHORT).show();
				activity.gridView.onRefreshComplete();
			}
		}
		activity.dismissProgressDialog();
	}
}

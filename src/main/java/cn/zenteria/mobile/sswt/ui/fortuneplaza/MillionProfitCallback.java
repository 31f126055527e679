/*
 * Handles each page response for the million-income list. It closes the progress dialog and ends
 * any running pull-to-refresh. Then it shows the error message, or appends the page's rows to the
 * activity's items and refreshes the adapter, or shows a no-data toast. The stored page is what
 * the load-more listener reads for the next page number and the last-page check.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.MillionProfitInfo;

class MillionProfitCallback implements PageCallback<MillionProfitInfo> {
	final MillionIncomeDetailedActivtiy activity;

	MillionProfitCallback(MillionIncomeDetailedActivtiy activity) {
		this.activity = activity;
	}

	/**
	 * @param ex
	 *            异常
	 * @param data
	 *            返回的数据集合
	 */
	@Override
	public void onResult(Throwable ex, long key, PageResponse<MillionProfitInfo> data) {
		activity.dismissProgressDialog();
		if (ex != null) {
			if (activity.pullToRefreshView.isRefreshing()) {
				activity.pullToRefreshView.onRefreshComplete();
			}
			Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			if (data != null && data.getPage() != null) {
				activity.page = data.getPage();
				if (activity.page != null) {
					if (activity.page.getList() != null) {
						int count = activity.page.getList().size();
						for (int i = 0; i < count; i++) {
							MillionProfitInfo mpi = new MillionProfitInfo();
							mpi = activity.page.getList().get(i);
							// Rows are only appended, so each page adds to the rows already shown.
							activity.items.add(mpi);

						}
					}
					activity.adapter.notifyDataSetChanged();
				}
				if (activity.pullToRefreshView.isRefreshing()) {
					activity.pullToRefreshView.onRefreshComplete();
				}
			} else {
				if (activity.pullToRefreshView.isRefreshing()) {
					activity.pullToRefreshView.onRefreshComplete();
				}
				// Reached when the response or its page is null, and the current rows are kept.
				Toast.makeText(activity, "暂无数据", Toast.LENGTH_SHORT).show();
			}
		}
	}

}

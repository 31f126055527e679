/*
 * Handles each page response for the profit-detail list. It closes the progress dialog and ends
 * any running pull-to-refresh. On error it shows the message. Otherwise it stores the page for the
 * load-more listener, appends its rows to the activity's items and refreshes the adapter. A
 * missing page just ends the refresh, with no toast.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.ProfitDetailed;

class ProfitDetailedCallback implements PageCallback<ProfitDetailed> {
	final ProfitDetailedActivtiy activity;

	ProfitDetailedCallback(ProfitDetailedActivtiy activity) {
		this.activity = activity;
	}

	/**
	 * @param ex
	 *            异常
	 * @param data
	 *            返回的数据集合
	 */
	@Override
	public void onResult(Throwable ex, long key, PageResponse<ProfitDetailed> data) {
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
							ProfitDetailed mpi = new ProfitDetailed();
							mpi = activity.page.getList().get(i);
							// Rows are appended, so a first-page reload depends on the caller
							// clearing items beforehand, as the category listeners do.
							activity.items.add(mpi);

						}
					}
					activity.adapter.notifyDataSetChanged();
				}

				if (activity.pullToRefreshView.isRefreshing()) {
					activity.pullToRefreshView.onRefreshComplete();
				}
			} else if (activity.pullToRefreshView.isRefreshing()) {
				activity.pullToRefreshView.onRefreshComplete();
			}
		}
	}

}

/*
 * Handles each page response for the announcement list. On success it stores the page and appends
 * its items to the shown list; on failure it shows the error text; in both cases it ends the
 * list's refreshing state.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.AnnouncementInfo;

/**
 * 获取活动通知
 * 
 */
class AnnouncementLoadCallback implements
		PageCallback<AnnouncementInfo> {

	final MessageFragment fragment;

	AnnouncementLoadCallback(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(Throwable e, long extra,
			PageResponse<AnnouncementInfo> response) {
		// This runs before the activity check, so the loading indicator is hidden even after the
		// fragment has lost its activity.
		fragment.hideLoading();
		if (fragment.getActivity() != null) {
			if (e == null) {
				fragment.page = response.getPage();
				if (fragment.page != null) {
					fragment.announcements.addAll(fragment.page.getList());
					fragment.adapter.notifyDataSetChanged();
				}
				if (fragment.listView.isRefreshing()) {
					fragment.listView.onRefreshComplete();
				}
			} else {
				Toast.makeText(fragment.getActivity(), e.getMessage(),
						Toast.LENGTH_SHORT).show();
				if (fragment.listView.isRefreshing()) {
					fragment.listView.onRefreshComplete();
				}
			}
		}
	}

}

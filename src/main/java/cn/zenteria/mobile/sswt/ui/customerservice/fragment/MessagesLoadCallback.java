/*
 * Handles each page of messages. Success stores the page and appends its rows, failure shows the
 * error text, and both end the list's refreshing state so the next load-more can run. Nothing
 * happens once the fragment has no activity.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.MessagesInfo;

class MessagesLoadCallback implements
		PageCallback<MessagesInfo> {

	final MessageReplyFragment fragment;

	MessagesLoadCallback(MessageReplyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(Throwable e, long extra,
			PageResponse<MessagesInfo> response) {
		if (fragment.getActivity() != null) {
			fragment.hideLoading();
			if (e == null) {
				// page is replaced on each response, so it always describes the most recently
				// loaded page.
				fragment.page = response.getPage();
				if (fragment.page != null) {
					fragment.messages.addAll(fragment.page.getList());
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
			}//end if
		}
	}

}

package cn.zenteria.mobile.sswt.ui.customerservice.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import cn.zenteria.mobile.sswt.R;

/**
 * Loads the next page when the bottom of the list shows. Nothing is loaded while page holds
 * no response yet or while a request is still pending.
 */
class MessagesLoadMoreListener implements
		OnLastItemVisibleListener {

	final MessageReplyFragment fragment;

	MessagesLoadMoreListener(MessageReplyFragment fragment) {
		this.fragment = fragment;
	}

	// 如果不是最后一页，则再获取下一页
	@Override
	public void onLastItemVisible() {
		if (fragment.page == null || fragment.listView.isRefreshing()) {
			return;
		}
		if (!fragment.page.isLastPage()) {
			// Reuses the page size from the last response. loadReplies shows the loading indicator
			// itself.
			fragment.loadReplies(fragment.page.getNextPage(), fragment.page.getPageSize());
			fragment.listView.setRefreshing(true);
		} else {
			Toast.makeText(fragment.getActivity(), R.string.no_more_databse, Toast.LENGTH_SHORT).show();
		}
	}

}

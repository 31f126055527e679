/*
 * When the last game record becomes visible, this requests the next page of 20 records using the
 * activity's token and dateType. Once the last page is loaded, it toasts that no more data exists
 * instead.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.widget.Toast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import cn.zenteria.mobile.sswt.R;

class GameLoadMoreListener implements OnLastItemVisibleListener {

	final GameAccountActivtiy activity;

	GameLoadMoreListener(GameAccountActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		// 不是最后一页，如果是，不再拉取分页数据
		if (!activity.page.isLastPage()) {
			activity.loadRecords(activity.loginToken, activity.page.getNextPage(),
					20, activity.dateType);
		} else {
			Toast.makeText(activity, R.string.no_more_databse, Toast.LENGTH_SHORT).show();
		}
	}
}

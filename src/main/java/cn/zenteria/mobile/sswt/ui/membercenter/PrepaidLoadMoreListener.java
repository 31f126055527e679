/*
 * When the prepaid list's last row shows, this asks access$2300 for the next 20 records after
 * pageEntity, using the token and dateType. Once pageEntity is the last page, it toasts that there
 * is no more data.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.widget.Toast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import cn.zenteria.mobile.sswt.R;

class PrepaidLoadMoreListener implements OnLastItemVisibleListener {

	final PrepaidAccountActivtiy activity;

	PrepaidLoadMoreListener(PrepaidAccountActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		// 不是最后一页，如果是，不再拉取分页数据
		if (!activity.pageEntity.isLastPage()) {
			PrepaidAccountActivtiy.access$2300(activity, activity.loginToken, activity.pageEntity.getNextPage(), 20,
					activity.dateType);
		} else {
			Toast.makeText(activity, R.string.no_more_databse, Toast.LENGTH_SHORT).show();
		}
	}
}

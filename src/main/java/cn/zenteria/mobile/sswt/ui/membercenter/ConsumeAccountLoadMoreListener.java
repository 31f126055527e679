/*
 * Pages the consume-account list. When the last row comes into view, it asks the activity for the
 * next page of 20 records using the current login token and date type. If the last page is already
 * loaded, it shows a toast instead.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.widget.Toast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import cn.zenteria.mobile.sswt.R;

class ConsumeAccountLoadMoreListener implements OnLastItemVisibleListener {

	final ConsumeAccountActivtiy activity;

	ConsumeAccountLoadMoreListener(ConsumeAccountActivtiy consumeAccountActivtiy) {
		activity = consumeAccountActivtiy;
	}

	@Override
	public void onLastItemVisible() {
		if (!activity.page.isLastPage()) {
			activity.loadRecords(activity.loginToken, activity.page.getNextPage(),
					20, activity.dateType);

		} else {
			Toast.makeText(activity, R.string.no_more_databse, Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Pages the points conversion details list. When the last row shows and pageEntity is not the last
 * page, it requests the next 20 records with the same token, the three outScoreType filters and
 * dateType. Otherwise it toasts that there is no more data.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.widget.Toast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import cn.zenteria.mobile.sswt.R;

class IntegralDetailsLoadMoreListener implements OnLastItemVisibleListener {

	final IntegralConversionDetailsActivtiy activity;

	IntegralDetailsLoadMoreListener(IntegralConversionDetailsActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		// 不是最后一页，如果是，不再拉取分页数据
		if (!activity.pageEntity.isLastPage()) {
			activity.requestRecords(activity.loginToken, activity.pageEntity.getNextPage(), 20, activity.outScoreType1,
					activity.outScoreType2, activity.outScoreType3, activity.dateType);
		} else {
			Toast.makeText(activity, R.string.no_more_databse, Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Connects the pull-to-refresh scroll view to NewHomeActivity, so each pull gesture calls
 * requestHomePage and the home page is fetched again.
 */
package cn.zenteria.mobile.sswt.ui.home;

import android.widget.ScrollView;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.OnRefreshListener;

class NewHomeRefreshListener implements OnRefreshListener<ScrollView> {
    final NewHomeActivity activity;
    NewHomeRefreshListener(NewHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
    	activity.requestHomePage();
    }
}

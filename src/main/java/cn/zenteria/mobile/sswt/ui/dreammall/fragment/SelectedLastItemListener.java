/*
 * Loads the next page of products, 20 per page with the fragment's category and sort, when the
 * grid's last item shows; otherwise it toasts that there is no more data.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase;
import cn.zenteria.mobile.sswt.R;

class SelectedLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final SelectedCommodityFragment fragment;

    SelectedLastItemListener(SelectedCommodityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if (fragment.page != null) {
            if (!fragment.page.isLastPage()) {
                if (fragment.gridView.isRefreshing()) {
                    // While the grid is refreshing nothing new is requested, so the same page is
                    // not asked for twice.
                    return;
                }
                String token = fragment.member.getLoginToken();
                // An empty or null token is sent as "".
                fragment.loadProducts(TextUtils.isEmpty(token) ? "" : token, fragment.categoryCode, fragment.sortCondition, "", fragment.page.getNextPage(), 20);
                fragment.gridView.setRefreshing();
            } else {
                // On the last page, the toast shows only when there was more than one page.
                if (fragment.page.getTotalPage() > 1)
                    Toast.makeText(fragment.getActivity(), R.string.no_more_databse, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(fragment.getActivity(), R.string.no_more_databse, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Loads the next page of member products when the grid's last item shows, and skips the call while
 * a load is in progress. It shows the no-more-data toast at the end of a multi-page result, or
 * before any page has arrived.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase;
import cn.zenteria.mobile.sswt.R;

class MembersLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final MembersBenetFragment fragment;

    MembersLastItemListener(MembersBenetFragment memberbenetfragment) {
        super();
        fragment = memberbenetfragment;
    }

    @Override
    public void onLastItemVisible() {
        if (fragment.page != null) {
            if (!fragment.page.isLastPage()) {
                if (fragment.gridView.isRefreshing()) {
                    return;
                }
                if (!TextUtils.isEmpty(fragment.member.getLoginToken()))
                    fragment.loadProducts(fragment.member.getLoginToken(), fragment.categoryCode, fragment.sortCondition, "", fragment.page.getNextPage(), 20);
                // Setting the grid to refreshing makes the isRefreshing check ignore repeat
                // triggers until ProductPageCallback calls onRefreshComplete.
                fragment.gridView.setRefreshing();
            } else {
                if (fragment.page.getTotalPage() > 1)
                    Toast.makeText(fragment.getActivity(), R.string.no_more_databse, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(fragment.getActivity(), R.string.no_more_databse, Toast.LENGTH_SHORT).show();
        }
    }
}

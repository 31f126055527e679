/*
 * Loads the next brand page when the list scrolls to its last row, unless a load is already
 * running. When no further page exists, it shows the no-more-data toast.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase;
import cn.zenteria.mobile.sswt.R;

class BrandSpecialLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final BrandSpecialFragment fragment;

    BrandSpecialLastItemListener(BrandSpecialFragment brandspecialfragment) {
        super();
        fragment = brandspecialfragment;
    }

    @Override
    public void onLastItemVisible() {
        if (fragment.page != null) {
            if (fragment.listView.isRefreshing()) {
                return;
            }
            if (!fragment.page.isLastPage()) {
                fragment.loadBrands(fragment.categoryCode, fragment.page.getNextPage(), 20);
                // Marking the list as refreshing makes the isRefreshing check drop further
                // triggers until the callback calls onRefreshComplete.
                fragment.listView.setRefreshing();
            } else {
                // A single-page result shows no toast, so a short list scrolled to its end stays
                // quiet.
                if (fragment.page.getTotalPage() > 1)
                    Toast.makeText(fragment.getActivity(), R.string.no_more_databse, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(fragment.getActivity(), R.string.no_more_databse, Toast.LENGTH_SHORT).show();
        }
    }
}

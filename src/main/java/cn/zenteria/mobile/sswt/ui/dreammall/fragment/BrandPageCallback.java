/*
 * Handles the reply to each brand page request from BrandSpecialFragment.loadBrands. It stops the
 * loading and refreshing indicators whatever the outcome, then either stores the page and appends
 * its brands or shows the error message as a toast.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.fragment;

import android.widget.ListView;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.BrandInfo;

class BrandPageCallback implements PageCallback<BrandInfo> {
    final BrandSpecialFragment fragment;

    BrandPageCallback(BrandSpecialFragment brandspecialfragment) {
        super();
        fragment = brandspecialfragment;
    }

    @Override
    public void onResult(Throwable throwable, long l, PageResponse<BrandInfo> pageresponse) {
        fragment.hideLoading();
        fragment.listView.onRefreshComplete();
        if (throwable == null) {
            fragment.page = pageresponse.getPage();
            fragment.showBrands(fragment.page.getList());
            // A first-page load scrolls back to the top, while later pages keep the position so
            // the appended rows follow on.
            if (fragment.page.isFirstPage())
                ((ListView) fragment.listView.getRefreshableView()).setSelection(0);
        } else {
            Toast.makeText(fragment.getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

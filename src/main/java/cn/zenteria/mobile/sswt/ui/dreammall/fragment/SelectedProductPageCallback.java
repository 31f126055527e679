/*
 * Handles a page of products. It first hides the loading view and ends the grid's refresh. It then
 * either toasts the error message or stores the page on the fragment and shows it.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.Product;

class SelectedProductPageCallback implements PageCallback<Product> {
    final SelectedCommodityFragment fragment;

    SelectedProductPageCallback(SelectedCommodityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Throwable throwable, long l, PageResponse<Product> pageresponse) {
        fragment.hideLoading();
        fragment.gridView.onRefreshComplete();
        if (throwable != null) {
            Toast.makeText(fragment.getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            // The stored page is what SelectedLastItemListener checks for isLastPage and
            // getNextPage.
            fragment.page = pageresponse.getPage();
            fragment.showProducts(fragment.page);
        }
    }
}

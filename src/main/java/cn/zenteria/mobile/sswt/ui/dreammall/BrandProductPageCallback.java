/*
 * Receives one page of brand products. In both outcomes it closes the progress dialog and ends the
 * grid refresh. On success it stores the page and appends its items to the shared product list.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.Product;

class BrandProductPageCallback implements PageCallback<Product> {

	BrandProductPageCallback(BrandSpecialListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable caught, long tag, PageResponse<Product> rsp) {
		activity.dismissProgressDialog();
		activity.gridView.onRefreshComplete();
		if (caught != null) {
			Toast.makeText(activity, caught.getMessage(), Toast.LENGTH_SHORT)
					.show();
		} else {
			// The stored page is what the load-more listener reads for the next page number and
			// for whether this is the last page.
			activity.productPage = rsp.getPage();
			activity.products.addAll(activity.productPage.getList());
			activity.adapter.notifyDataSetChanged();
		}
	}

	final BrandSpecialListActivity activity;

}

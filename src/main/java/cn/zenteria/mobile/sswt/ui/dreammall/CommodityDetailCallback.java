/*
 * Receives a product's details. On success it stores the product on the detail activity and shows
 * it; on failure it toasts the error. The progress dialog closes in both cases.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.Product;

class CommodityDetailCallback implements EntityCallback<Product> {

	CommodityDetailCallback(CommodityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable caught, long tag, EntityResponse<Product> rsp) {
		activity.dismissProgressDialog();
		if (caught == null) {
			activity.product=rsp.getObject();
			activity.showProductDetail(rsp.getObject());
		} else {
			Toast.makeText(activity, caught.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	final CommodityDetailActivity activity;
}

/*
 * Reports the result of an operation started from the commodity detail screen. After closing the
 * progress dialog, it toasts the server message on success or the error message on failure.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;

class CommodityOperationCallback implements EntityCallback<Object> {

	CommodityOperationCallback(CommodityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable caught, long tag, EntityResponse<Object> rsp) {
		activity.dismissProgressDialog();
		if (caught == null) {
			Toast.makeText(activity,rsp.getMsg(),Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, caught.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
	final CommodityDetailActivity activity;
}

/*
 * Handles the reply to an address delete request. It first closes the progress dialog. On success
 * it shows a toast and calls loadAddresses(false) to reload the list; on failure it shows the
 * error message.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;

/**
 * 类功能描述：地址删除回调
 *
 */
class AddressDeleteCallback implements EntityCallback<Object> {

	AddressDeleteCallback(AddressManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable caught, long tag,
			EntityResponse<Object> rsp) {
		activity.dismissProgressDialog();
		if (caught == null) {
			Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
			activity.loadAddresses(false);
		} else {
			Toast.makeText(activity, caught.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	final AddressManagerActivity activity;
}

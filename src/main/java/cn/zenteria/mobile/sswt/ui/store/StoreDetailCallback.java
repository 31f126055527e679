/*
 * Receives the store detail reply. A failure is shown as a toast with the exception message;
 * otherwise the parsed StoreDetailInfo goes to showStoreDetail.
 */
package cn.zenteria.mobile.sswt.ui.store;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.StoreDetailInfo;

class StoreDetailCallback implements EntityCallback<StoreDetailInfo> {
	final StoreDetailActivity activity;
	StoreDetailCallback(StoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable ex, long startTime, EntityResponse<StoreDetailInfo> response) {
		if (ex != null) {
			Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			StoreDetailInfo info = response.getObject();
			activity.showStoreDetail(info);
		}
		// The dialog is dismissed on both paths, so the one shown before the request never stays
		// up.
		activity.dismissProgressDialog();
	}
}

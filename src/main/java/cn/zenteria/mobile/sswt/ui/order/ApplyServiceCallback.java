/*
 * Handles the reply to a service application: the activity's progress dialog is closed first, then
 * a success toasts the server message and finishes the activity, while a failure toasts the error
 * message and keeps the screen open.
 */
package cn.zenteria.mobile.sswt.ui.order;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;

class ApplyServiceCallback implements EntityCallback<String> {
	final ApplyServiceActivity activity;
	
	ApplyServiceCallback(ApplyServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable e, long requestId, EntityResponse<String> response) {
		activity.dismissProgressDialog();
		if(e == null) {
			
			Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
			// 申请成功则关闭此界面
			activity.finish();
		} else {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

}

/*
 * Handles the reply to saving an address. On success it shows an edit or save message, returns
 * RESULT_OK to the caller and finishes the insert screen. On failure it shows the error and leaves
 * the screen open.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;

class AddressSaveCallback implements EntityCallback<Object> {

	AddressSaveCallback(AddressInsertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable caught, long tag,
			EntityResponse<Object> rsp) {
		activity.dismissProgressDialog();
		if (caught == null) {
			if (activity.editMode) {
				Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
			}
			Intent intent=new Intent();
			// The "tag" extra carries whether this was an edit, so the caller can tell an edit
			// from a new address.
			intent.putExtra("tag", activity.editMode);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			Toast.makeText(activity, caught.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	final AddressInsertActivity activity;
}

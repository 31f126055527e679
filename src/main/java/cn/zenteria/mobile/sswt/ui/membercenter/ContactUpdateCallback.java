/*
 * Completes a member contact edit on InformationEditActivtiy. After hiding the progress dialog it
 * toasts any error. When a member comes back, it shows the server message and writes the changed
 * field into the member record matched by the member's id. It then puts the same value in the
 * result Intent and finishes the activity with RESULT_OK.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

class ContactUpdateCallback implements EntityCallback<MemberInfo> {

	final InformationEditActivtiy activity;

	private final String address;

	private final String email;

	ContactUpdateCallback(InformationEditActivtiy activity, String address,
			String email) {
		this.activity = activity;
		this.address = address;
		this.email = email;
	}

	/**
	 * 修改资料回调结果
	 * 
	 * @param e
	 * @param request
	 * @param m
	 */
	@Override
	public void onResult(Throwable e, long request, EntityResponse<MemberInfo> m) {
		// 隐藏请求对话框
		activity.dismissProgressDialog();

		if (e != null) {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			MemberInfo memberInfo = m.getObject();
			if (memberInfo != null) {
				Toast.makeText(activity, m.getMsg(), Toast.LENGTH_SHORT).show();

				Intent intent = new Intent();
				String[] whereParams = null;

				// Only one field is saved per call: a non-empty address takes precedence, and
				// email is written only when address is null or empty.
				if (!TextUtils.isEmpty(address)) {
					intent.putExtra("address", address);
					whereParams = new String[] { memberInfo.getId() };
					AccountApi.putMemberField(activity,
							"address", address,
							"id=?", whereParams);
				} else if (!TextUtils.isEmpty(email)) {
					intent.putExtra("email", email);

					whereParams = new String[] { memberInfo.getId() };
					AccountApi.putMemberField(activity,
							"email", email, "id=?",
							whereParams);
				}
				// The result is set even when both values are empty, in which case the returned
				// Intent has no extras.
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		}
	}
}

/*
 * Handles the server reply to a member-info update for either the birthday or the sex field. It
 * closes the progress dialog, reports the outcome in a toast and, when the reply carries a member,
 * refreshes the on-screen field. It then stores the new value with putMemberField, keyed by the
 * member id in the reply.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

class MemberUpdateCallback implements EntityCallback<MemberInfo> {
	final InformationActivtiy activity;
	private final String fieldName;
	private final String value;

	MemberUpdateCallback(InformationActivtiy informationActivtiy,
			String fieldName, String value) {
		activity = informationActivtiy;
		this.fieldName = fieldName;
		this.value = value;
	}

	@Override
	public void onResult(Throwable throwable, long requestId,
			EntityResponse<MemberInfo> entityResponse) {
		// Dismissed first so the progress dialog closes on failure as well as on success.
		activity.dismissProgressDialog();
		if (throwable != null) {
			Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT)
					.show();
		} else {
			MemberInfo memberInfo = entityResponse.getObject();
			if (memberInfo != null) {
				Toast.makeText(activity, entityResponse.getMsg(),
						Toast.LENGTH_SHORT).show();
				// Any field name other than "birthday" is handled as sex. The view shows the
				// constructor's value, while putMemberField stores activity.sex.
				if ("birthday".equals(fieldName)) {
					activity.birthdayView.setText(activity.pendingToken);
					// The selection "id=?" is bound to the single argument taken from the returned
					// member's id.
					String[] selectionArgs = { memberInfo.getId() };
					AccountApi.putMemberField(activity, "birthday",
							activity.pendingToken, "id=?", selectionArgs);
				} else {
					activity.sexView.setText(value);
					String[] selectionArgs = { memberInfo.getId() };
					AccountApi.putMemberField(activity, "sex", activity.sex,
							"id=?", selectionArgs);
				}
			}
		}
	}
}

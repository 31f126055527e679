/*
 * Handles the login reply: on success it closes the login screen, binds the member id for push,
 * and may broadcast a refresh. On failure it shows the message.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.push.PushHelper;
import cn.zenteria.mobile.sswt.ui.callback.LoginCallback;

class LoginResultCallback implements LoginCallback {
	final LoginActivity activity;

	LoginResultCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoginResult(String message, MemberInfo result) {
		this.activity.dismissProgressDialog();
		if (result != null) {
			Toast.makeText(this.activity, R.string.login_successful, Toast.LENGTH_SHORT)
					.show();
			// finish only schedules the activity's destruction, so the activity is still usable as
			// a context for the push binding and the broadcast below.
			this.activity.finish();
			PushHelper.bindMemberId(this.activity, result.getId());
			// The broadcast is only sent when the login screen was opened with a tag.
			if (!TextUtils.isEmpty(activity.tag)) {
				Intent localIntent = new Intent();
				localIntent.setAction("com.broadcast.attentionCommodity");
				activity.sendBroadcast(localIntent);
			}
		} else {
			Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
		}
	}
}

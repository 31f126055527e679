/*
 * Broadcast receiver that finishes the member-center activity it was built with on every broadcast
 * it receives, whatever the intent's action or extras.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MemberCenterTabActivity$myBroadCast extends BroadcastReceiver {

	final MemberCenterTabActivity activity;

	public MemberCenterTabActivity$myBroadCast(MemberCenterTabActivity memberCenterTabActivity) {
		super();
		activity = memberCenterTabActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}

}

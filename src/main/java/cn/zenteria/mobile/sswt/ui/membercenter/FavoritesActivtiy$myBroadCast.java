/*
 * A broadcast receiver that finishes the FavoritesActivtiy it was built with on any intent it
 * receives; the activity's filter decides which actions reach it.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FavoritesActivtiy$myBroadCast extends BroadcastReceiver {
	final FavoritesActivtiy activity;

	public FavoritesActivtiy$myBroadCast(FavoritesActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}

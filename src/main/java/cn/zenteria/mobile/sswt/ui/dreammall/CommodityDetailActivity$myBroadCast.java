/*
 * Receiver that calls finish on its activity whenever it fires; the detail activity registers it
 * for "com.broadcast.logout", so a logout closes the open product detail screen.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CommodityDetailActivity$myBroadCast extends BroadcastReceiver {
	final CommodityDetailActivity activity;

	public CommodityDetailActivity$myBroadCast(CommodityDetailActivity paramCommodityDetailActivity) {
		this.activity = paramCommodityDetailActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.activity.finish();
	}

}

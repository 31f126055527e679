/*
 * Receiver that empties the owning activity's product list, redraws the grid at once, then has
 * refreshProducts fetch the first page again with the current sort condition.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BrandSpecialListActivity$myBroadCast1 extends BroadcastReceiver {
	final BrandSpecialListActivity activity;

	public BrandSpecialListActivity$myBroadCast1(BrandSpecialListActivity paramBrandSpecialListActivity) {
		this.activity = paramBrandSpecialListActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 清空本地ListView数据
		this.activity.products.clear();
		// The adapter shares this same list, so it must be told of the clear before the new
		// request runs.
		this.activity.adapter.notifyDataSetChanged();
		activity.refreshProducts();
	}

}

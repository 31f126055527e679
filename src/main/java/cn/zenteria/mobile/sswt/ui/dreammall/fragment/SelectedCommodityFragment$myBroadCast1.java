/*
 * Reloads the selected products from page 1 when the attention commodity broadcast arrives. It
 * empties the grid first so the reply does not append to stale rows.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SelectedCommodityFragment$myBroadCast1 extends BroadcastReceiver {
    final SelectedCommodityFragment fragment;

    public SelectedCommodityFragment$myBroadCast1(SelectedCommodityFragment selectedcommodityfragment) {
        super();
        fragment = selectedcommodityfragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.products.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.refresh();
    }
}

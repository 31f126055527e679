/*
 * Reacts to the brand special broadcast by switching the fragment to the category code carried in
 * the intent and reloading from page 1, at 20 brands per page.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BrandSpecialFragment$myBroadCast extends BroadcastReceiver {
    final BrandSpecialFragment fragment;

    public BrandSpecialFragment$myBroadCast(BrandSpecialFragment brandspecialfragment) {
        super();
        fragment = brandspecialfragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.categoryCode = intent.getStringExtra("categoryCode");
        // Clearing first stops brands of the old category from staying ahead of the new ones.
        fragment.brands.clear();
        fragment.showLoading(false);
        fragment.loadBrands(fragment.categoryCode, 1, 20);
    }
}

/*
 * Reacts to the members benefit broadcast by taking the category code from the intent, emptying
 * the product grid at once and reloading page 1 with the current sort.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class MembersBenetFragment$myBroadCast extends BroadcastReceiver {
    final MembersBenetFragment fragment;

    public MembersBenetFragment$myBroadCast(MembersBenetFragment memberbenetfragment) {
        super();
        fragment = memberbenetfragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.categoryCode = intent.getStringExtra("categoryCode");
        fragment.products.clear();
        fragment.adapter.notifyDataSetChanged();
        // An empty or missing code falls back to refresh, which also reloads the member. With a
        // code, nothing loads unless a login token is present.
        if (!TextUtils.isEmpty(fragment.categoryCode)) {
            if (!TextUtils.isEmpty(fragment.member.getLoginToken()))
                fragment.loadProducts(fragment.member.getLoginToken(), fragment.categoryCode, fragment.sortCondition, "", 1, 20);
        } else {
            fragment.refresh();
        }
    }
}

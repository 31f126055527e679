/*
 * Click handler for one advertisement page. It reads the adapter's list entry at its fixed
 * position and opens AdvertisementActivity with that entry as the extra advsInfo.
 */
package cn.zenteria.mobile.sswt.ui.home.adapter;

import android.content.Intent;
import android.view.View;

import cn.zenteria.mobile.sswt.ui.advertisement.AdvertisementActivity;

import java.io.Serializable;

class AdvClickListener implements View.OnClickListener {
    final AdvsPagerAdapter adapter;
    private final int position;

    AdvClickListener(AdvsPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The cast requires the list element to be Serializable.
        intent.putExtra("advsInfo", (Serializable) adapter.advertisements.get(position));
        intent.setClass(adapter.context, AdvertisementActivity.class);
        adapter.context.startActivity(intent);
    }
}

/*
 * Caches the three logo and name cells of one store-grid row, so recycled rows skip view lookups.
 */
package cn.zenteria.mobile.sswt.ui.store.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChildViewHolder {
    ImageView logoView1;
    ImageView logoView2;
    ImageView logoView3;

    TextView nameView1;
    TextView nameView2;
    TextView nameView3;
}

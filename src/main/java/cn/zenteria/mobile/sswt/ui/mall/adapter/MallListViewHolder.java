/*
 * Caches the subviews of a mall list row, so recycled rows skip repeated view lookups.
 */
package cn.zenteria.mobile.sswt.ui.mall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MallListViewHolder {
    TextView nameText;
    TextView phoneText;
    TextView addressText;
    ImageView flagImage;
    ImageView logoImage;
}

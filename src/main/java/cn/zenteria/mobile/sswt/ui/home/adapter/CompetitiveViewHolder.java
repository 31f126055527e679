/*
 * Holds a grid cell's image view for reuse, together with the adapter that created it.
 */
package cn.zenteria.mobile.sswt.ui.home.adapter;

import android.widget.ImageView;

class CompetitiveViewHolder {
    final CompetitiveAdapter outer;
    ImageView image;
    
    CompetitiveViewHolder(CompetitiveAdapter adapter) {
        this.outer = adapter;
        image = null;
    }
}

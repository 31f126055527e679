/*
 * Caches the six child views of a product grid cell, so getView looks them up once per inflated
 * cell, with the owning adapter kept alongside.
 */
package cn.zenteria.mobile.sswt.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder {
    final ProductAdapter outer;
    ImageView image;
    ImageView divider;
    TextView brandNameText;
    TextView nameText;
    TextView sellingPriceText;
    TextView marketPriceText;

    ProductViewHolder(ProductAdapter adapter) {
        this.outer = adapter;
        image = null;
        divider = null;
        brandNameText = null;
        nameText = null;
        sellingPriceText = null;
        marketPriceText = null;
    }
}

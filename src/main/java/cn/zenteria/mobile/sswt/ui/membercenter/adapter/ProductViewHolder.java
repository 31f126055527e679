/*
 * Holder for one product row's image view, with a reference to its adapter.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.adapter;

import android.widget.ImageView;

class ProductViewHolder {
	final ProductImageAdapter adapter;
	ImageView image;

	ProductViewHolder(ProductImageAdapter productImageAdapter) {
		adapter = productImageAdapter;
		image = null;
	}
}

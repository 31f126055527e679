/*
 * Caches the three child views of a brand row for reuse.
 */
package cn.zenteria.mobile.sswt.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BrandViewHolder {
	ImageView logoImage = null;
	TextView nameText = null;
	ImageView smallLogoImage = null;
}

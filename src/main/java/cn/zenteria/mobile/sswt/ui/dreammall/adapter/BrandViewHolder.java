/*
 * Caches the views of one brand row so that BrandAdapter binds them without repeated lookups.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 品牌列表项视图持有者
 *
 */
class BrandViewHolder {
	ImageView logoImage = null;
	ImageView smallLogoImage = null;
	TextView titleText = null;
}

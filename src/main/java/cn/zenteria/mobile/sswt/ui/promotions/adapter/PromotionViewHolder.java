/*
 * Caches a promotion row's title, date and logo views so a recycled row skips repeated lookups.
 */
package cn.zenteria.mobile.sswt.ui.promotions.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PromotionViewHolder {
	TextView title;
	TextView date;
	ImageView logo;
}

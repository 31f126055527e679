/*
 * Holder for the views of a list row: a logo, several texts, two buttons with their layouts, and a
 * status text. Every field starts null.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ListItemHolder {
	ImageView logoView = null;
	TextView titleView = null;
	TextView nameView = null;
	TextView detailView = null;
	LinearLayout detailLayout = null;
	Button firstButton = null;
	Button secondButton = null;
	LinearLayout buttonLayout = null;
	TextView statusView = null;
}

/*
 * Holds an announcement row's title view, kept in the row's tag.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.adapter;

import android.widget.TextView;

class AnnouncementViewHolder {
	
	TextView title;
	
}

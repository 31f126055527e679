/*
 * Caches a category header's title and button for recycled header views.
 */
package cn.zenteria.mobile.sswt.ui.store.adapter;

import android.widget.Button;
import android.widget.TextView;

class GroupViewHolder {
		TextView titleView;
		Button expandButton;
}

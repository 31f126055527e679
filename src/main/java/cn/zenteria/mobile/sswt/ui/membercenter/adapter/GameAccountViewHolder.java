/*
 * Cached time, usage and score views for one game-account row.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.adapter;

import android.widget.TextView;

class GameAccountViewHolder {
	TextView timeView;
	TextView useView;
	TextView scoreView;
}

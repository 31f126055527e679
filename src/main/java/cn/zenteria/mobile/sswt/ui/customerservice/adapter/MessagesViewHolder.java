/*
 * Caches the five text views of one message row, kept in its tag.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.adapter;

import android.widget.TextView;

class MessagesViewHolder {
	
	TextView memberName;
	TextView question;
	TextView questionDate;
	TextView reply;
	TextView replyDate;
}

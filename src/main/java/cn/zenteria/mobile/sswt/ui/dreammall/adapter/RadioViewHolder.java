/*
 * Holds a radio button and three text views for one address row, plus the AddressListAdapter that
 * created it.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

class RadioViewHolder {

	final AddressListAdapter adapter;
	
	RadioButton radioButton = null;
	TextView titleText = null;
	TextView subtitleText = null;
	TextView detailText = null;
	
	RadioViewHolder(AddressListAdapter aAdapter)
	{
		adapter = aAdapter;
	}
}

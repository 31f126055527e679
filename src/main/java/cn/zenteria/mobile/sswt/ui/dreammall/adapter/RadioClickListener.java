/*
 * Marks the tapped address row as selected in the adapter and redraws the list so rows rebind with
 * the new selectedPosition.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.view.View;

class RadioClickListener implements android.view.View.OnClickListener {

	final AddressListAdapter adapter;
	
	private final int position;
	
	RadioClickListener(AddressListAdapter aAdapter, int aPosition) 
	{
		adapter = aAdapter;
		position = aPosition;
	}
	
	@Override
	public void onClick(View v) {
		adapter.selectedPosition = position;
		adapter.notifyDataSetChanged();
	}

}

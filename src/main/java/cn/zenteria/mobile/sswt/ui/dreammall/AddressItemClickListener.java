/*
 * Marks the tapped row as the selected position in the address manager's adapter, then notifies
 * the adapter so the list redraws with the new selection.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.view.View;
import android.widget.AdapterView;

class AddressItemClickListener implements AdapterView.OnItemClickListener {

	AddressItemClickListener(AddressManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.addressAdapter.setSelectedPosition(position);
		activity.addressAdapter.notifyDataSetChanged();

	}

	final AddressManagerActivity activity;
}

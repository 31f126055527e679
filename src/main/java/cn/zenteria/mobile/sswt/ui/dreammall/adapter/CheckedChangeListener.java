/*
 * Checkbox listener for one cart row: it stores the new state under its position in the adapter's
 * checkedStates, then reports the recomputed checked products to the selection listener if one is
 * set.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final ShoppingCartAdapter adapter;
	private final int position;

	CheckedChangeListener(ShoppingCartAdapter adapter, int position) {
		this.adapter=adapter;
		this.position = position;
	}

	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		adapter.checkedStates.put(position, isChecked);
		if (adapter.selectionListener != null)
			adapter.selectionListener.onSelectionChanged(adapter.getCheckedProducts());
	}

}

/*
 * Opens the details screen for a tapped returns order, passing the order itself as the
 * serializable itemInfo extra.
 */
package cn.zenteria.mobile.sswt.ui.returnsorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zenteria.mobile.sswt.model.ReturnsOrderListItemInfo;

class ReturnsOrderItemClickListener implements AdapterView.OnItemClickListener {
	final ReturnsOrderActivity activity;
	
	ReturnsOrderItemClickListener(ReturnsOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click position runs one ahead of the data index, so position 1 maps to items index
		// 0.
		ReturnsOrderListItemInfo item = activity.items.get(position-1);
		
		if (item != null) {
			Intent intent = new Intent();
			intent.putExtra("itemInfo", item);
			intent.setClass(activity, ReturnsOrderDetailsActivity.class);
			activity.startActivity(intent);
		}
	}
}

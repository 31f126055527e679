/*
 * Opens StoreDetailActivity for a tapped grid cell and passes the store's id as the "storeId"
 * extra.
 */
package cn.zenteria.mobile.sswt.ui.store;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zenteria.mobile.sswt.model.StoreInfo;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
	final StoreListActivity activity;
	StoreItemClickListener(StoreListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int location, long id) {
		// The tapped position is used as an index into stores, the list that initContent gave to
		// the grid's adapter.
		StoreInfo info = activity.stores.get(location);
		Intent intent = new Intent(activity, StoreDetailActivity.class);
		intent.putExtra("storeId", info.getId());
		activity.startActivity(intent);
	}
}

/*
 * Fills the address manager's shared address list from a list response, replacing its previous
 * contents. When the reply has no items or the request fails, it shows a toast instead.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.AddressInfo;
import cn.zenteria.mobile.sswt.ui.dreammall.adapter.AddressListAdapter;

class AddressListCallback implements ListCallback<AddressInfo> {

	AddressListCallback(AddressManagerActivity activity, boolean loadMore) {
		this.activity = activity;
		this.loadMore = loadMore;
	}

	@Override
	public void onResult(Throwable caught, long tag,
			ListResponse<AddressInfo> rsp) {
		activity.dismissProgressDialog();
		if (caught == null) {
			// The list is cleared and the adapter notified before refilling, so a reply with no
			// items leaves the list empty rather than showing old addresses.
			activity.addressList.clear();
			if (activity.addressAdapter != null) {
				activity.addressAdapter.notifyDataSetChanged();
			}
			if (rsp.getItems() != null) {
				activity.addressList.addAll(rsp.getItems());
				// When not loading more, a new adapter is built around the same list and attached
				// to the view; otherwise only the existing adapter is notified.
				if (!loadMore) {
					activity.addressAdapter=new AddressListAdapter(activity,activity.addressList);
					activity.addressListView.setAdapter(activity.addressAdapter);
				}
				activity.addressAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(activity, "请先新增配送地址！", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, caught.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	final AddressManagerActivity activity;
	private final boolean loadMore;
}

/*
 * Row holder for StoreListAdapter, created once per inflated row and stored as its tag. The views
 * start null until getView looks them up.
 */
package cn.zenteria.mobile.sswt.ui.store.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class StoreViewHolder {
		final StoreListAdapter adapter;
		ImageView logoView;
		TextView nameView;

	    StoreViewHolder(final StoreListAdapter adapter) {
		        this.adapter = adapter;
		        logoView = null;
		        nameView = null;
		    }
	}

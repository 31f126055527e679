/*
 * Opens a store's detail page when its logo is tapped, reading the StoreInfo that the adapter
 * stored in the view's tag. The adapter's context must be a StoreActivity, or the cast fails.
 */
package cn.zenteria.mobile.sswt.ui.store.adapter;

import android.view.View;

import cn.zenteria.mobile.sswt.model.StoreInfo;
import cn.zenteria.mobile.sswt.ui.store.StoreActivity;

class StoreItemClickListener implements View.OnClickListener
	{
	final StoreCategoryAdapter adaper;

        StoreItemClickListener(final StoreCategoryAdapter adapter) {
		adaper = adapter;
	}
		@Override
        public void onClick(View view) {
            StoreInfo s = (StoreInfo) view.getTag();
            ((StoreActivity)adaper.context).openStoreDetail(s);
        }
    }

/*
 * Opens the brand special list screen when a row of the home page brand list is tapped. It passes
 * the tapped brand's id and name as intent extras, along with a tag of "3".
 */
package cn.zenteria.mobile.sswt.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zenteria.mobile.sswt.model.BrandInfo;
import cn.zenteria.mobile.sswt.ui.dreammall.BrandSpecialListActivity;

class BrandItemClickListener implements AdapterView.OnItemClickListener {
	final NewHomeActivity activity;

	BrandItemClickListener(NewHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes brandAdapter's backing brands list, which HomeInfoCallback refills
		// from the home page response.
		BrandInfo brand = (BrandInfo) activity.brandAdapter.getItem(position);

		Intent intent = new Intent();
		intent.setClass(activity, BrandSpecialListActivity.class);
		intent.putExtra("brand_id", brand.getId());
		intent.putExtra("brand_name", brand.getName());
		intent.putExtra("tag", "3");
		activity.startActivity(intent);
	}

}

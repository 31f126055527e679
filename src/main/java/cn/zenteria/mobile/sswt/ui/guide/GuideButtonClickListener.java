/*
 * Handles the button on the last guide page: it closes the guide and decides, from the activity's
 * message field, whether to go on to the home screen.
 */
package cn.zenteria.mobile.sswt.ui.guide;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.zenteria.mobile.sswt.ui.home.NewHomeActivity;

class GuideButtonClickListener implements View.OnClickListener {

	public void onClick(View v) {
		// getStringExtra gives null when the msg extra is missing, and isEmpty treats null like an
		// empty string. Only a non-empty msg skips opening NewHomeActivity.
		if(!TextUtils.isEmpty(adapter.activity.message)){

			adapter.activity.finish();
		} else{

			// finish only marks the activity for closing, so the startActivity call that follows
			// still runs from it.
			adapter.activity.finish();
			Intent intent = new Intent();
			intent.setClass(adapter.activity, NewHomeActivity.class);
			adapter.activity.startActivity(intent);
		}
	}

	final GuidePagerAdapter adapter;

	GuideButtonClickListener(GuidePagerAdapter paramAdapter) {
		super();
		this.adapter = paramAdapter;
	}
}

/*
 * Click handler on the More screen that opens GuidesActivity with the string extra msg set to
 * "about".
 */
package cn.zenteria.mobile.sswt.ui.more;

import android.content.Intent;
import android.view.View;

import cn.zenteria.mobile.sswt.ui.guide.GuidesActivity;

class MoreAboutClickListener implements View.OnClickListener{

	final MoreActivity moreActivity;

	MoreAboutClickListener(MoreActivity moreActivity){
		this.moreActivity = moreActivity;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(moreActivity,GuidesActivity.class);
		// GuidesActivity receives this key and value, so both must stay as they are.
		intent.putExtra("msg", "about");
		moreActivity.startActivity(intent);
	}

}

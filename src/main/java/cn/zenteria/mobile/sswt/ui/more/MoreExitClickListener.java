/*
 * Click handler that closes the More screen by finishing its activity.
 */
package cn.zenteria.mobile.sswt.ui.more;

import android.view.View;

class MoreExitClickListener implements View.OnClickListener{

	final MoreActivity moreActivity;

	MoreExitClickListener(MoreActivity moreActivity){
		this.moreActivity = moreActivity;
	}
	
	@Override
	public void onClick(View v) {
    	moreActivity.finish();
	}
}

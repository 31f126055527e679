/*
 * Ties the today's-profit part of a ShareFragment's share text to its checkbox: ticking fills
 * shareImagePath from shareSiteUrl and shows the checked drawable, unticking clears both, and then
 * shareUrl is rebuilt.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import android.widget.CompoundButton;

import cn.zenteria.mobile.sswt.R;

/**
 * 分享当天收益
 */
class DailyProfitCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final ShareFragment shareFragment;
	
	DailyProfitCheckedListener(ShareFragment shareFragment){
		this.shareFragment = shareFragment;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		shareFragment.nowGainCheck.setButtonDrawable(null);
		if (isChecked) {
			// The trailing comma separates this part from the annual part that follows it in
			// shareUrl.
			shareFragment.shareImagePath = "我的当天收益:"+shareFragment.shareSiteUrl+",";
			shareFragment.nowGainCheck.setButtonDrawable(R.drawable.checked_bg);
			
			
		} else {
			shareFragment.shareImagePath = "";
			shareFragment.nowGainCheck.setButtonDrawable(R.drawable.unchecked_bg);
			
		}
		
		shareFragment.shareUrl = shareFragment.shareText+shareFragment.shareImagePath+shareFragment.shareComment;
	}

}

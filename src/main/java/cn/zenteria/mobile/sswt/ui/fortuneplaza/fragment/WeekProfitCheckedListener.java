/*
 * Ties the one-week profit part of a ShareFragment's share text to its checkbox: ticking fills
 * shareText from shareSite and shows the checked drawable, unticking clears both, and then
 * shareUrl is rebuilt.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import android.widget.CompoundButton;

import cn.zenteria.mobile.sswt.R;

/**
 * 分享一周收益
 */
class WeekProfitCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final ShareFragment shareFragment;
	
	WeekProfitCheckedListener(ShareFragment shareFragment){
		this.shareFragment = shareFragment;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		shareFragment.weekGainCheck.setButtonDrawable(null);
		if (isChecked) {
			shareFragment.weekGainCheck.setButtonDrawable(R.drawable.checked_bg);
			// The trailing comma divides this first part from the today part that comes after it.
			shareFragment.shareText = "我的一周收益:"+shareFragment.shareSite+",";
			
		} else {
			shareFragment.weekGainCheck.setButtonDrawable(R.drawable.unchecked_bg);
			shareFragment.shareText="";
			
		}
		
		shareFragment.shareUrl = shareFragment.shareText+shareFragment.shareImagePath+shareFragment.shareComment;
	}

}

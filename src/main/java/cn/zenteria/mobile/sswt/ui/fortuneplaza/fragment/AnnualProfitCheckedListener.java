/*
 * Ties the seven-day annualized yield part of a ShareFragment's share text to its checkbox:
 * ticking fills shareComment from shareTitleText and shows the checked drawable, unticking clears
 * both, and then shareUrl is rebuilt.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import android.widget.CompoundButton;

import cn.zenteria.mobile.sswt.R;

/**
 * 分享七日年化收益
 */
class AnnualProfitCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final ShareFragment shareFragment;
	
	AnnualProfitCheckedListener(ShareFragment shareFragment){
		this.shareFragment = shareFragment;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		shareFragment.qiriGainCheck.setButtonDrawable(null);
		if (isChecked) {
			shareFragment.shareComment = "七日年化收益:"+shareFragment.shareTitleText;
			shareFragment.qiriGainCheck.setButtonDrawable(R.drawable.checked_bg);

		} else {
			shareFragment.shareComment = "";
			shareFragment.qiriGainCheck.setButtonDrawable(R.drawable.unchecked_bg);
			
		}
		
		// Parts join in the order week, today, annual; an unticked part is an empty string and
		// simply drops out.
		shareFragment.shareUrl = shareFragment.shareText+shareFragment.shareImagePath+shareFragment.shareComment;
	}

}

/*
 * Opens the WeChat Moments share dialog through the ShareFragment when clicked, unless all three
 * share parts are empty, in which case a toast asks the user to choose content.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.wechat.moments.WechatMoments;

class ShareWechatMomentsClickListener implements View.OnClickListener {

	final ShareFragment shareFragment;
	
	ShareWechatMomentsClickListener(ShareFragment shareFragment){
		this.shareFragment = shareFragment;
	}
	
	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(shareFragment.shareText) && TextUtils.isEmpty(shareFragment.shareImagePath)
				&& TextUtils.isEmpty(shareFragment.shareComment)) {
			Toast.makeText(shareFragment.getActivity(), "请选择分享内容!", Toast.LENGTH_SHORT).show();
		} else {
			// Only the third profit layout stays visible for Moments, and the other three are
			// hidden before the dialog opens.
			shareFragment.profitLayout1.setVisibility(View.GONE);
			shareFragment.profitLayout2.setVisibility(View.GONE);
			shareFragment.profitLayout3.setVisibility(View.VISIBLE);
			shareFragment.profitLayout4.setVisibility(View.GONE);
			shareFragment.showShareDialog(WechatMoments.NAME);
		}

	}

}

/*
 * Handles the reply to the member card request. A returned card is stored through saveCard, and
 * errors or empty replies become a toast. In every case the progress is closed and showFirstCard
 * redraws from the database, so the card saved earlier still shows when this request fails.
 */
package cn.zenteria.mobile.sswt.ui.membercard.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.MemberCardInfo;

/**
 * 会员卡信息回调
 * 
 *
 */
class MemberCardCallback implements EntityCallback<MemberCardInfo> {
	final MemberCardFragment fragment;

	MemberCardCallback(MemberCardFragment memberCardFragment) {
		this.fragment = memberCardFragment;
	}

	@Override
	public void onResult(Throwable error, long timestamp, EntityResponse<MemberCardInfo> response) {
		// The reply can arrive after the fragment has left its activity; all work is skipped then,
		// because the toasts and views need that activity.
		if (fragment.getActivity() != null) {
			if (error != null) {
				Toast.makeText(fragment.getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
				;
			} else {
				// Both the response and its object must be non-null before anything is saved;
				// otherwise stored data is left as it was.
				if (response != null && response.getObject() != null) {
					// 会员卡保存到数据库中
					fragment.saveCard(response.getObject());
				} else {
					Toast.makeText(fragment.getActivity(), "暂无数据!", Toast.LENGTH_SHORT).show();
					;
				}
			}
			// 关闭进度条
			fragment.hideLoading();

			// This runs after the save, so the card just received is the one read back and shown.
			fragment.showFirstCard();
		}
	}
}

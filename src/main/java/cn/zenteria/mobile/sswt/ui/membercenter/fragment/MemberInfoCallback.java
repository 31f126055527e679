/*
 * Applies the member-info response to MemberFragment. On success it saves the info through
 * AccountApi and takes the pay-password status from it. On failure it toasts the error and clears
 * that status. Either way the fragment then reloads its locally held info and redraws.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

/**
 * 请求会员信息
 */
class MemberInfoCallback implements EntityCallback<MemberInfo> {

	final MemberFragment memberFragment;

	MemberInfoCallback(MemberFragment memberFragment) {
		this.memberFragment = memberFragment;
	}

	@Override
	public void onResult(Throwable error, long requestId,
			EntityResponse<MemberInfo> response) {
		if (memberFragment.getActivity() != null) {
			if (error != null) {
				Toast.makeText(memberFragment.getActivity(), error.getMessage(),
						Toast.LENGTH_SHORT).show();
				// With no fresh data, the pay-password status falls back to false.
				memberFragment.payPwdStatus = false;
			} else {
				MemberInfo memberInfo = response.getObject();
				// The info is saved before the reload further down, so the local copy read there
				// already holds this response.
				AccountApi.saveMemberInfo(memberFragment.getActivity(), memberInfo);
				memberFragment.payPwdStatus = memberInfo.isPayPwdStatus();
			}

			memberFragment.hideLoading();
			// Display data comes from loadLocalMemberInfo, not from the response, so the error
			// path redraws with whatever that method returns.
			memberFragment.memberInfo = memberFragment.loadLocalMemberInfo();
			memberFragment.showMemberInfo(memberFragment.memberInfo);
		}
	}
}

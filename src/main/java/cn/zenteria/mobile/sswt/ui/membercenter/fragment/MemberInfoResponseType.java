/*
 * Gson type token giving EntityResponse<MemberInfo> from getType(), for parsing the member-info
 * response.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.MemberInfo;

import com.google.gson.reflect.TypeToken;

/**
 * 会员信息
 */
class MemberInfoResponseType extends TypeToken<EntityResponse<MemberInfo>> {

	/**
	 * Holds the fragment given in the constructor.
	 */
	final MemberFragment memberFragment;

	MemberInfoResponseType(MemberFragment memberFragment) {
		this.memberFragment = memberFragment;
	}
}

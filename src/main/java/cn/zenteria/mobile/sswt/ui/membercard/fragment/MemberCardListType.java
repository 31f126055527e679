/*
 * Gson type token that records the full generic type EntityResponse<MemberCardInfo>. Subclassing
 * TypeToken keeps that type at runtime despite erasure, and requestCards hands getType() to the
 * HTTP client for decoding.
 */
package cn.zenteria.mobile.sswt.ui.membercard.fragment;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.MemberCardInfo;

import com.google.gson.reflect.TypeToken;

/**
 * 会员卡信息类型
 * 
 *
 */
class MemberCardListType extends TypeToken<EntityResponse<MemberCardInfo>> {
	final MemberCardFragment fragment;

	MemberCardListType(MemberCardFragment memberCardFragment) {
		this.fragment = memberCardFragment;
	}
}

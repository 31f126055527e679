/*
 * Gson type token that keeps the full EntityResponse<MemberInfo> generic type for deserialization,
 * and also holds a reference to the edit activity.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.MemberInfo;

import com.google.gson.reflect.TypeToken;

class InformationEditMemberTypeToken extends TypeToken<EntityResponse<MemberInfo>> {

	final InformationEditActivtiy activity;

	InformationEditMemberTypeToken(InformationEditActivtiy informationEditActivtiy) {
		super();
		activity = informationEditActivtiy;
	}
}

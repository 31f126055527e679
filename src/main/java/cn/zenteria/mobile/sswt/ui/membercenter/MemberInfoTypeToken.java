/*
 * Gson TypeToken subclass that keeps the full generic type EntityResponse<MemberInfo> at runtime,
 * so Gson can deserialize the response together with its MemberInfo payload.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.MemberInfo;

import com.google.gson.reflect.TypeToken;

class MemberInfoTypeToken extends TypeToken<EntityResponse<MemberInfo>> {
	final InformationActivtiy activity;

	MemberInfoTypeToken(InformationActivtiy informationActivtiy) {
		activity = informationActivtiy;
	}
}

/*
 * Gson type token capturing EntityResponse<MemberInfo> by subclassing, so the generic MemberInfo
 * argument survives erasure.
 */
package cn.zenteria.mobile.sswt.ui.callback;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.MemberInfo;

import com.google.gson.reflect.TypeToken;

class MemberInfoResponseType extends TypeToken<EntityResponse<MemberInfo>> {
}

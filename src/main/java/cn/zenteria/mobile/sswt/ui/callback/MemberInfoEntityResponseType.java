/*
 * Gson type token that captures EntityResponse<MemberInfo> so the parser can recover the erased
 * generic type.
 */
package cn.zenteria.mobile.sswt.ui.callback;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.MemberInfo;

import com.google.gson.reflect.TypeToken;

class MemberInfoEntityResponseType extends TypeToken<EntityResponse<MemberInfo>> {

}

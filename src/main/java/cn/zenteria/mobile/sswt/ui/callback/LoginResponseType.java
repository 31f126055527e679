package cn.zenteria.mobile.sswt.ui.callback;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.MemberInfo;

import com.google.gson.reflect.TypeToken;

/**
 * 用户登录回调类型.
 * 
 */
class LoginResponseType extends TypeToken<EntityResponse<MemberInfo>> {

}

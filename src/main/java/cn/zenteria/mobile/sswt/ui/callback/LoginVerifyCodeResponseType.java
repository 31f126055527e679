package cn.zenteria.mobile.sswt.ui.callback;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

/**
 * 登录获取验证码回调类类型.
 * 
 */
class LoginVerifyCodeResponseType extends TypeToken<EntityResponse<String>> {

}

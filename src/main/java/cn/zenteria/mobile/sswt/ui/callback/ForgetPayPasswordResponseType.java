package cn.zenteria.mobile.sswt.ui.callback;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

/**
 * 忘记支付密码回调类型.
 * 
 */
class ForgetPayPasswordResponseType extends TypeToken<EntityResponse<String>> {

}

package cn.zenteria.mobile.sswt.ui.callback;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

/**
 * 获取登录密码忘记问题类型.
 * 
 */
class QuestionResponseType extends TypeToken<EntityResponse<String>> {

}

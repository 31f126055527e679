package cn.zenteria.mobile.sswt.ui.callback;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

/**
 * 根据密码找回问题答案获取密码类型.
 * 
 */
class PasswordForAnswerResponseType extends TypeToken<EntityResponse<String>> {
	
}

package cn.zenteria.mobile.sswt.ui.callback;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token that keeps EntityResponse<String> available at runtime for parsing.
 */
class StringEntityResponseType extends TypeToken<EntityResponse<String>> {

}

/*
 * Gson type token preserving EntityResponse<String> as a runtime type.
 */
package cn.zenteria.mobile.sswt.ui.callback;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

class StringResponseType extends TypeToken<EntityResponse<String>> {
}

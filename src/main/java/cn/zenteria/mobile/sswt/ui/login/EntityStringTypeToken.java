/*
 * Gson TypeToken subclass that fixes EntityResponse<String> as its type argument, so getType()
 * returns that parameterized type; the activity reference is only stored.
 */
package cn.zenteria.mobile.sswt.ui.login;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

class EntityStringTypeToken extends TypeToken<EntityResponse<String>> {

    final UpdatePassWordActivity activity;

    EntityStringTypeToken(UpdatePassWordActivity activity) {
        this.activity = activity;
    }
}

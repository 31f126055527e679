/*
 * Gson type token for EntityResponse<String>, used to parse the leave-message reply; it also holds
 * the activity it was given.
 */
package cn.zenteria.mobile.sswt.ui.customerservice;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

class LeaveMessageResponseType extends TypeToken<EntityResponse<String>> {
    final LeaveMessageActivity activity;
    LeaveMessageResponseType(LeaveMessageActivity activity){
        this.activity = activity;
    }
}

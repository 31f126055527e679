/*
 * Gson type token whose subclass signature preserves EntityResponse<MemberInfo> for parsing the
 * member payload.
 */
package cn.zenteria.mobile.sswt.ui.callback;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.MemberInfo;

import com.google.gson.reflect.TypeToken;

class MemberInfoResponseTypeToken extends TypeToken<EntityResponse<MemberInfo>> {

}

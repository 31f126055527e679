/*
 * Captures the generic type EntityResponse<AccountPointInfo> so that Gson can deserialize the
 * points-and-balance response into it.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.AccountPointInfo;

import com.google.gson.reflect.TypeToken;

class AccountPointInfoType extends TypeToken<EntityResponse<AccountPointInfo>> {

}

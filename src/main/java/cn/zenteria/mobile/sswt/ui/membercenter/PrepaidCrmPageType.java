/*
 * Gson type token for PageResponse<MemberCrmInfo> on the prepaid account screen; the held activity
 * is not read here.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.MemberCrmInfo;

import com.google.gson.reflect.TypeToken;

class PrepaidCrmPageType extends TypeToken<PageResponse<MemberCrmInfo>> {

	final PrepaidAccountActivtiy activity;

	PrepaidCrmPageType(PrepaidAccountActivtiy activity) {
		this.activity = activity;
	}
}

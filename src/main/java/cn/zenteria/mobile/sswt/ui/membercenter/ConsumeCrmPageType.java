/*
 * Gson type token for PageResponse<MemberCrmInfo>; the activity reference it holds is not read by
 * any code here.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.MemberCrmInfo;

import com.google.gson.reflect.TypeToken;

class ConsumeCrmPageType extends TypeToken<PageResponse<MemberCrmInfo>> {

	final ConsumeAccountActivtiy activity;

	ConsumeCrmPageType(ConsumeAccountActivtiy activity) {
		this.activity = activity;
	}
}

/*
 * Lets Gson deserialize a page response into PageResponse<ProfitDetailed>; the generic type is
 * captured from this subclass's superclass.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.ProfitDetailed;

import com.google.gson.reflect.TypeToken;

/**
 * 自定义PageResponse的TypeToken
 * 
 * @see TypeToken
 */
class ProfitDetailedPageType extends TypeToken<PageResponse<ProfitDetailed>> {

	final ProfitDetailedActivtiy activity;

	ProfitDetailedPageType(ProfitDetailedActivtiy activity) {
		this.activity = activity;
	}
}

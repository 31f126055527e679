/*
 * Gson type token for PageResponse<IntegralConversionInfo>, the conversion details page; the held
 * activity is not read here.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.IntegralConversionInfo;

import com.google.gson.reflect.TypeToken;

class IntegralDetailsPageType extends TypeToken<PageResponse<IntegralConversionInfo>> {

	final IntegralConversionDetailsActivtiy activity;

	IntegralDetailsPageType(IntegralConversionDetailsActivtiy activity) {
		this.activity = activity;
	}
}

/*
 * Captures EntityResponse<String> through a Gson TypeToken subclass for the income request; the
 * fragment is only stored.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

class TodayYieldResponseType extends TypeToken<EntityResponse<String>> {
	final TodayYieldFragment todayYieldFragment;

	TodayYieldResponseType(TodayYieldFragment todayyieldfragment) {
		super();
		this.todayYieldFragment = todayyieldfragment;
	}
}

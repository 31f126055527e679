/*
 * Gson TypeToken that captures the generic type EntityResponse<TodayYieldInfo>, so a yield
 * response can be parsed with its type argument kept.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.TodayYieldInfo;

import com.google.gson.reflect.TypeToken;

class TodayYieldResponseType extends TypeToken<EntityResponse<TodayYieldInfo>> {
	
	final TodayYieldFragment todayYieldFragment;
	
	TodayYieldResponseType(TodayYieldFragment todayYieldFragment){
		this.todayYieldFragment = todayYieldFragment;
	}

}

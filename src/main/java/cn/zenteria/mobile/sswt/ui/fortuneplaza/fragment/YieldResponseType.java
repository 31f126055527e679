/*
 * Gson TypeToken that captures EntityResponse<TodayYieldInfo> for parsing the share screen's yield
 * response with its generic type intact.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.TodayYieldInfo;

import com.google.gson.reflect.TypeToken;

class YieldResponseType extends TypeToken<EntityResponse<TodayYieldInfo>> {
	
	final ShareFragment shareFragment;
	
	YieldResponseType(ShareFragment shareFragment){
		this.shareFragment = shareFragment;
	}

}

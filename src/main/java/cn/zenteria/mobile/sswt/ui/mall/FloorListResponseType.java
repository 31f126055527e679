/*
 * Gson type token that keeps the generic ListResponse<FloorInfo> type at runtime, so the floor
 * list reply parses with its element type.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.FloorInfo;

import com.google.gson.reflect.TypeToken;

class FloorListResponseType extends TypeToken<ListResponse<FloorInfo>> {
	final FloorInfoActivity activity;
	
	FloorListResponseType(FloorInfoActivity foo){
		activity = foo;
	}
}

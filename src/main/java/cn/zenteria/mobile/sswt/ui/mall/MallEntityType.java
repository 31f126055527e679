/*
 * Gson type token that keeps the generic EntityResponse<MallInfo> type at runtime for parsing the
 * mall detail reply.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.MallInfo;

import com.google.gson.reflect.TypeToken;

class MallEntityType extends TypeToken<EntityResponse<MallInfo>> {
	final MallDetailActivity activity;
	
	MallEntityType(MallDetailActivity foo){
		activity = foo;
	}
}

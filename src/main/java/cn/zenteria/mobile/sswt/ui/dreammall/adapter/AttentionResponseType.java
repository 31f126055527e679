/*
 * Subclasses Gson's TypeToken so that getType returns EntityResponse<JsonTemp>, the parse target
 * for the like reply.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.JsonTemp;

import com.google.gson.reflect.TypeToken;

class AttentionResponseType extends TypeToken<EntityResponse<JsonTemp>> {

	final AttentionClickListener owner;

	AttentionResponseType(AttentionClickListener owner) {
		super();
		this.owner = owner;
	}
}

/*
 * Gson type token for an entity response with an untyped object payload, created by the address
 * manager activity.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

class AddressOperationType extends TypeToken<EntityResponse<Object>> {

	AddressOperationType(AddressManagerActivity activity) {
		this.activity = activity;
	}

	final AddressManagerActivity activity;
}

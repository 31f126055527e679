/*
 * Gson type token for an entity response with an untyped object payload, storing the address
 * insert activity that creates it.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

class AddressEntityType extends TypeToken<EntityResponse<Object>> {

	AddressEntityType(AddressInsertActivity activity) {
		this.activity = activity;
	}

	final AddressInsertActivity activity;
}

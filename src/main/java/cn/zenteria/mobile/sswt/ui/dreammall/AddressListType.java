/*
 * Gson type token describing a list response of address info items, created by the address manager
 * activity.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.AddressInfo;

import com.google.gson.reflect.TypeToken;

class AddressListType extends TypeToken<ListResponse<AddressInfo>> {

	AddressListType(AddressManagerActivity activity) {
		this.activity = activity;
	}

	final AddressManagerActivity activity;
}

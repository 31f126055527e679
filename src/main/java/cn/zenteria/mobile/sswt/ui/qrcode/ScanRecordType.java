/*
 * Subclasses Gson's TypeToken so that getType() yields the full EntityResponse<Object> type for
 * scan-record replies.
 */
package cn.zenteria.mobile.sswt.ui.qrcode;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

class ScanRecordType extends TypeToken<EntityResponse<Object>> {
	final ScanActivity activity;
	
	ScanRecordType(ScanActivity activity) {
		this.activity = activity;
	}
}

/*
 * Callback handed to HttpClient with each scan-record request, receiving any error, the request
 * tag and the parsed response.
 */
package cn.zenteria.mobile.sswt.ui.qrcode;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;

class ScanRecordCallback implements EntityCallback<EntityResponse<Object>> {
	final ScanActivity activity;
	
	ScanRecordCallback(ScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable error, long tag, EntityResponse<EntityResponse<Object>> response) {
		
	}
}

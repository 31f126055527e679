/*
 * Reacts to a decoded QR code by posting its text, with an empty member id, to the scan-record
 * endpoint, then passes the result on to QRCodeActivity's own handling.
 */
package cn.zenteria.mobile.sswt.ui.qrcode;

import android.graphics.Bitmap;

import cn.zenteria.mobile.library.activity.QRCodeActivity;
import cn.zenteria.mobile.library.http.HttpClient;

import com.google.zxing.Result;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ScanActivity extends QRCodeActivity {
    @Override
	public void handleDecodeResult(Result result, Bitmap barcode) {
    	// 扫描二维码的响应逻辑
    	List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", ""));
		nvps.add(new BasicNameValuePair("scanContent", result.getText()));
		
		//创建返回对象的类型
		Type typeToken = new ScanRecordType(ScanActivity.this).getType();

		HttpClient.getInstance(ScanActivity.this).request(
			ScanActivity.this, "http://server.example/mserver/recordScan.bdo", 
			nvps, typeToken, new ScanRecordCallback(ScanActivity.this));
		
		// The base handling is invoked right after the request is issued, in the same call.
		super.handleDecodeResult(result, barcode);
	}
	
}

/*
 * Queries points and balance filtered by point type. It sends the login token and point type as
 * form pairs and has the shared HttpClient parse the reply as EntityResponse<AccountPointInfo>.
 * The result is routed through AccountPointCallback to the given listener.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.content.Context;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import cn.zenteria.mobile.library.http.HttpClient;

/**
 * 按类型查询积分请求
 * 
 */
public class PointsByTypeRequester {

	/**
	 * 查询积分和余额请求
	 * 
	 * @param cb
	 * @param loginToken
	 * @param pointType
	 * @param l
	 */
	public static void fetchPointsByType(Context cb, String loginToken, String pointType, AccountPointListener l) {
		String url = "http://server.example/mserver/sswt_getPointByType.bdo";
		// 请求参数
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("loginToken", loginToken));
		nameValuePairs.add(new BasicNameValuePair("PointType", pointType));

		// A TypeToken subclass is needed because generic type arguments are erased at runtime.
		Type type = new AccountPointInfoType().getType();

		HttpClient.getInstance(cb).request(cb, url, nameValuePairs, type,
				new AccountPointCallback(l, cb));
	}
}

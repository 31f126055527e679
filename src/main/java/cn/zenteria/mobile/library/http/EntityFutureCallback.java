/*
 * Turns a finished asynchronous HTTP request into one call of an EntityCallback. onCompleted casts
 * the result to a byte-array response and hands it to handleResponse, which maps transport
 * failures, HTTP statuses and the server's code field to either an error or a parsed entity. The
 * client supplies the debug flag and the Gson instance, and type tells Gson which EntityResponse
 * to build.
 */
package cn.zenteria.mobile.library.http;

import android.util.Log;

import cn.zenteria.mobile.library.exception.BaseException;
import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.JsonParseException;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Response;

import org.apache.http.HttpStatus;

import java.lang.reflect.Type;

class EntityFutureCallback implements FutureCallback {
	final HttpClient client;
	private final EntityCallback callback;
	private final Type type;
	
	/**
	 * @param client HttpClient类对象
	 * @param callback 带一个实体对象的回调函数
	 * @param type 实体类的描述对象
	 */
	EntityFutureCallback(HttpClient client, EntityCallback callback, Type type ) {
		this.client = client;
		this.callback = callback;
		this.type = type;
	}
	
	/**
	 * Every failing branch reports (exception, 0, null); only a 200 response whose code equals ok,
	 * ignoring case, yields (null, time, entity). For example, status 503 gives code 503 with
	 * message 服务器异常(503), and 302 falls to the last branch as 未知错误(302).
	 */
	public void handleResponse(Exception e, Response<byte[]> result) {
		if (e != null) {
			BaseException ex = HttpClient.toBaseException(client, e);
			ex.printStackTrace();
			callback.onResult(ex, 0, null);
		} else {
			int httpCode = result.getHeaders().getResponseCode();
			if (httpCode == HttpStatus.SC_OK) {
				// The bytes are decoded with the platform default charset.
				String response = new String(result.getResult());
				if(client.debug)
				Log.d("HttpUtils", response);
				
				// This info log is written for every 200 body, whether or not debug is set.
				Log.i("responseBody-------->", response);

				EntityResponse entityResponse;
				try {
					entityResponse = client.gson.fromJson(response, type);
				} catch (JsonParseException jpe) {
					// A body that is not JSON leaves entityResponse null and so takes the same
					// 服务器异常 path as an empty body.
					entityResponse = null;
				}
				if(entityResponse!=null){
				String code = entityResponse.getCode();
				String msg = entityResponse.getMsg();
				if (code != null && code.equalsIgnoreCase("ok")) {// 服务端处理正常,返回正确结果
					callback.onResult(null, entityResponse.getTime(), entityResponse);
				} else {// 服务器处理异常,返回错误信息
					BaseException ex = new BaseException(msg);
					ex.printStackTrace();
					callback.onResult(ex, 0, null);
				}
			}else{
				BaseException ex = new BaseException("服务器异常");
				ex.printStackTrace();
				callback.onResult(ex, 0, null);
			}
			} else if (httpCode == 404) {// 访问地址不存在
				BaseException ex = new BaseException(
						20404,
						"访问地址不存在(404)");
				ex.printStackTrace();
				callback.onResult(ex, 0, null);
			} else if (httpCode >= 500) {// 服务器异常,如处理超时
				String error = "服务器异常" + "("
						+ httpCode + ")";
				BaseException ex = new BaseException(httpCode, error);
				ex.printStackTrace();
				callback.onResult(ex, 0, null);
			} else {// 未知错误
				String error = "未知错误" + "("
						+ httpCode + ")";
				BaseException ex = new BaseException(httpCode, error);
				ex.printStackTrace();
				callback.onResult(ex, 0, null);
			}
		}
	}

	@Override
	public void onCompleted(Exception e, Object result) {
		handleResponse(e, (Response<byte[]>) result);
	}
}

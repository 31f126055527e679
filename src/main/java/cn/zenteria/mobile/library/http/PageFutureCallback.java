/*
 * Maps the completion of an asynchronous HTTP request to one call of a PageCallback, with a
 * PageResponse parsed into the given type as the success value. Control enters through
 * onCompleted, which casts the result to a byte-array response and passes it to handleResponse.
 * There, HttpClient.toBaseException converts transport errors, and non-200 statuses and non-ok
 * server codes become BaseException errors.
 */
package cn.zenteria.mobile.library.http;

import android.util.Log;

import cn.zenteria.mobile.library.exception.BaseException;
import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.remote.response.PageResponse;

import com.google.gson.JsonParseException;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Response;

import org.apache.http.HttpStatus;

import java.lang.reflect.Type;

class PageFutureCallback implements FutureCallback {
	final HttpClient client;
	private final PageCallback callback;
	private final Type type;

	/**
	 * @param client
	 *            HttpClient类对象
	 * @param callback
	 *            带一个实体对象的回调函数
	 * @param type
	 *            实体类的描述对象
	 */
	PageFutureCallback(HttpClient client, PageCallback callback, Type type) {
		this.client = client;
		this.callback = callback;
		this.type = type;
	}

	public void handleResponse(Exception e, Response<byte[]> result) {
		if (e != null) {
			BaseException ex = HttpClient.toBaseException(client, e);
			ex.printStackTrace();
			callback.onResult(ex, 0, null);
		} else {
			int httpCode = result.getHeaders().getResponseCode();
			if (httpCode == HttpStatus.SC_OK) {
				// Unlike the entity and list callbacks, only the debug-gated log writes the body
				// here; there is no unconditional info log.
				String response = new String(result.getResult());
				if (client.debug)
					Log.d("HttpUtils", response);
				PageResponse pageResponse;
				try {
					pageResponse = client.gson
							.fromJson(response, type);
				} catch (JsonParseException jpe) {// 服务端返回内容不是JSON
					BaseException ex = new BaseException("服务器异常");
					ex.printStackTrace();
					callback.onResult(ex, 0, null);
					return;
				}
				// An empty body makes Gson return null, which is reported as 服务器返回数据为空 rather than
				// as a parse error.
				if (pageResponse == null) {// 服务端返回内容为空
					BaseException ex = new BaseException("服务器返回数据为空");
					ex.printStackTrace();
					callback.onResult(ex, 0, null);
					return;
				}
				String code = pageResponse.getCode();
				String msg = pageResponse.getMsg();
				if (code != null
						&& code.equalsIgnoreCase("ok")) {// 服务端处理正常,返回正确结果
					callback.onResult(null, pageResponse.getTime(),
							pageResponse);
				} else {// 服务器处理异常,返回错误信息
					BaseException ex = new BaseException(msg);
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

/*
 * Delivers the outcome of an asynchronous HTTP request to a ListCallback, using the same status
 * mapping as the entity callback but with separate messages for a body that is not JSON and a body
 * that parses to nothing. onCompleted only casts the result and forwards it to handleResponse,
 * which reads the debug flag and the Gson instance from the shared HttpClient and builds a
 * ListResponse of the given type.
 */
package cn.zenteria.mobile.library.http;

import android.util.Log;

import cn.zenteria.mobile.library.exception.BaseException;
import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;

import com.google.gson.JsonParseException;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Response;

import org.apache.http.HttpStatus;

import java.lang.reflect.Type;

class ListFutureCallback implements FutureCallback{
	    final HttpClient client;
	    private final ListCallback callback;
	    private final Type type;

	    /**
	     * @param client HttpClient类对象
	     * @param callback 
	     * @param type 实体类的描述对象
	     */
	    ListFutureCallback(HttpClient client, ListCallback callback, Type type) {
	        this.client = client;
	        this.callback = callback;
	        this.type = type;
	    }

	    /**
	     * Each branch ends in exactly one onResult call. Errors pass a BaseException with time 0
	     * and no list; success passes a null error, the server time and the parsed response.
	     * Status 404 is reported with the fixed code 20404, while any status of 500 or more keeps
	     * its own number as the error code.
	     */
	    public void handleResponse(Exception e, Response<byte[]> result) {
	        if (e != null) {
	            BaseException ex= HttpClient.toBaseException(client, e);
				ex.printStackTrace();
				callback.onResult(ex,0,null);
	        } else {
	            int httpCode = result.getHeaders().getResponseCode();
	            if (httpCode == HttpStatus.SC_OK) {
	                String response = new String(result.getResult());
	                if(client.debug)
	                    Log.d("HttpUtils", response);
	                
	                Log.i("responseBody-------->", response); 

	                ListResponse entityResponse;
	                try {
	                	// Gson returns null for an empty body, which the null check below catches;
	                	// a malformed body throws JsonParseException instead.
	                	entityResponse = client.gson.fromJson(response, type);
	                } catch (JsonParseException jpe) {//服务端返回内容不是JSON
	                	BaseException ex= new BaseException("服务器异常");
	    				ex.printStackTrace();
	    				callback.onResult(ex,0,null);
	                	// The return is required because entityResponse is unassigned on this
	                	// path.
	                	return;
	                }
	                if (entityResponse == null) {//服务端返回内容为空
	                	BaseException ex= new BaseException("服务器返回数据为空");
	    				ex.printStackTrace();
	    				callback.onResult(ex,0,null);
	                	return;
	                }
	                String code = entityResponse.getCode();
	                String msg = entityResponse.getMsg();
	                // The match ignores case, so OK and Ok also count as success; a missing code
	                // is treated as a server error carrying msg.
	                if (code != null && code.equalsIgnoreCase("ok")) {//服务端处理正常,返回正确结果
						callback.onResult(null,entityResponse.getTime(),entityResponse);
	                } else {//服务器处理异常,返回错误信息
	                	BaseException ex= new BaseException(msg);
	    				ex.printStackTrace();
	    				callback.onResult(ex,0,null);
	                }
	            } else if (httpCode == 404) {//访问地址不存在
	            	BaseException ex= new BaseException(20404,
							"访问地址不存在(404)");
	    			ex.printStackTrace();
	    			callback.onResult(ex,0,null);
	            }else if (httpCode >= 500) {//服务器异常,如处理超时
	            	String error = "服务器异常" + "(" + httpCode + ")";
					BaseException ex = new BaseException(httpCode,error);
					ex.printStackTrace();
					callback.onResult(ex,0,null);
	            } else {//未知错误
	            	String error = "未知错误" + "(" + httpCode + ")";
					BaseException ex = new BaseException(httpCode,error);
					ex.printStackTrace();
					callback.onResult(ex,0,null);
	            }
	        }
	    }

	    @Override
	    public void onCompleted(Exception e, Object result) {
	        handleResponse(e, (Response<byte[]>) result);
	    }
}

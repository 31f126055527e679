package cn.zenteria.mobile.library.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.exception.BaseException;

import com.google.gson.Gson;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.DataSink;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.async.future.TransformFuture;
import com.koushikdutta.async.parser.AsyncParser;
import com.koushikdutta.async.parser.ByteBufferListParser;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import org.apache.http.NameValuePair;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Posts form parameters to the server with Ion and hands the raw answer to the Entity, List or
 * Page future callback, which turns it into one onResult call.
 * <p>
 * The system property {@code sswt.server} (such as http://127.0.0.1:8089), when set, sends every
 * request to that server instead of the URL's own scheme, host and port.
 */
public class HttpClient {
	public static final String SERVER_PROPERTY = "sswt.server";

	private static HttpClient instance;

	/** The answer's body as bytes, as the future callbacks read it. */
	private static final AsyncParser<byte[]> BYTES = new AsyncParser<byte[]>() {
		@Override
		public Future<byte[]> parse(DataEmitter emitter) {
			return new ByteBufferListParser().parse(emitter).then(new TransformFuture<byte[], ByteBufferList>() {
				@Override
				protected void transform(ByteBufferList result) {
					setComplete(result.getAllByteArray());
				}
			});
		}

		@Override
		public void write(DataSink sink, byte[] value, CompletedCallback completed) {
			new ByteBufferListParser().write(sink, new ByteBufferList(value), completed);
		}
	};

	boolean debug;
	final Gson gson = new Gson();

	public static synchronized HttpClient getInstance(Context context) {
		if (instance == null) {
			instance = new HttpClient();
		}
		return instance;
	}

	public <T> void request(Context context, String url, List<? extends NameValuePair> params, Type type,
			EntityCallback<T> callback) {
		post(context, url, params, new EntityFutureCallback(this, callback, type));
	}

	public <T> void request(Context context, String url, List<? extends NameValuePair> params, Type type,
			ListCallback<T> callback) {
		post(context, url, params, new ListFutureCallback(this, callback, type));
	}

	public <T> void request(Context context, String url, List<? extends NameValuePair> params, Type type,
			PageCallback<T> callback) {
		post(context, url, params, new PageFutureCallback(this, callback, type));
	}

	@SuppressWarnings("unchecked")
	private void post(Context context, String url, List<? extends NameValuePair> params, FutureCallback callback) {
		Builders.Any.B builder = Ion.with(context).load("POST", route(url));
		if (params != null) {
			for (NameValuePair pair : params) {
				builder.setBodyParameter(pair.getName(), pair.getValue() == null ? "" : pair.getValue());
			}
		}
		builder.as(BYTES).withResponse().setCallback(callback);
	}

	/** The URL as the setting routes it. */
	public static String route(String url) {
		String server = System.getProperty(SERVER_PROPERTY);
		if (server == null || server.isEmpty()) {
			return url;
		}
		return url.replaceFirst("^[a-zA-Z]+://[^/]+", server.replaceAll("/+$", ""));
	}

	/** Cancels the requests made with this context. */
	public void cancel(Context context) {
		Ion.getDefault(context).cancelAll(context);
	}

	public boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** A failed connection: code 20001. */
	static BaseException toBaseException(HttpClient client, Exception e) {
		return new BaseException(20001, "网络连接失败，请检查网络");
	}
}

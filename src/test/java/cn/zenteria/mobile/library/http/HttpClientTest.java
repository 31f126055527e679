/*
 * Drives HttpClient against a local JDK HTTP server whose status and answer depend only on the end
 * of the request path. Each test then waits on the main looper for the callback. Every request
 * stores its callback arguments in result, and the handler stores the posted body. A test can
 * therefore check both what was sent and how an answer or a failure became a response or a
 * BaseException.
 */
package cn.zenteria.mobile.library.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import cn.zenteria.mobile.TestSupport;
import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.exception.BaseException;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.library.remote.response.PageResponse;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {
	private HttpServer server;
	/**
	 * Written on the server's handler thread and read on the test thread.
	 */
	private final AtomicReference<String> body = new AtomicReference<String>();
	/**
	 * Reset to null before each request so waitFor waits for the new callback, not an old one.
	 */
	private Object[] result;

	@Before
	public void setUp() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			String path = exchange.getRequestURI().getPath();
			// Only missing and broken change the status; every other path, html and empty
			// included, is answered with 200.
			int status = path.endsWith("missing.bdo") ? 404 : path.endsWith("broken.bdo") ? 500 : 200;
			// Answers use single quotes and bare keys. A path with no match, such as login, gets
			// the error answer.
			String answer = path.endsWith("entity.bdo") ? "{code:'ok',time:7,object:{name:'a'}}"
					: path.endsWith("list.bdo") ? "{code:'ok',items:[{name:'a'},{name:'b'}]}"
					: path.endsWith("page.bdo") ? "{code:'ok',page:{list:[{name:'c'}],lastPage:true,totalPage:1}}"
					: path.endsWith("html.bdo") ? "<html><body>维护中</body></html>"
					: path.endsWith("empty.bdo") ? ""
					: "{code:'error',msg:'密码错误'}";
			byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
			// The length is the byte count, which for UTF-8 Chinese text is larger than the
			// character count.
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		// The requests below name other hosts; they reach this server only because HttpClient
		// takes its address from this property.
		System.setProperty(HttpClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	static class Item {
		String name;
	}

	/**
	 * Posts one form field to the named path and records the error, job id and response.
	 */
	private void entity(String name) throws Exception {
		result = null;
		List<NameValuePair> params = Arrays.<NameValuePair>asList(new BasicNameValuePair("mobile", "13800000000"));
		HttpClient.getInstance(RuntimeEnvironment.getApplication()).request(RuntimeEnvironment.getApplication(),
				"https://api.example/mserver/" + name + ".bdo", params, new TypeToken<EntityResponse<Item>>() {
				}.getType(), (EntityCallback<Item>) (error, jobId, response) -> result = new Object[] { error, jobId, response });
		TestSupport.waitFor(() -> result != null);
	}

	@Test
	public void entityAnswerReachesCallbackWithPostedForm() throws Exception {
		entity("entity");
		assertNull(result[0]);
		// The job id passed to the callback equals the answer's time field, 7.
		assertEquals(7L, result[1]);
		assertEquals("a", ((EntityResponse<Item>) result[2]).getObject().name);
		// The form arrives as a URL-encoded body.
		assertEquals("mobile=13800000000", body.get());
	}

	@Test
	public void listAndPageAnswersReachTheirCallbacks() throws Exception {
		HttpClient client = HttpClient.getInstance(RuntimeEnvironment.getApplication());
		// Null params are accepted here.
		client.request(RuntimeEnvironment.getApplication(), "http://api.example/mserver/list.bdo", null,
				new TypeToken<ListResponse<Item>>() {
				}.getType(), (ListCallback<Item>) (error, jobId, response) -> result = new Object[] { error, response });
		TestSupport.waitFor(() -> result != null);
		assertEquals("b", ((ListResponse<Item>) result[1]).getItems().get(1).name);
		result = null;
		client.request(RuntimeEnvironment.getApplication(), "http://api.example/mserver/page.bdo", null,
				new TypeToken<PageResponse<Item>>() {
				}.getType(), (PageCallback<Item>) (error, jobId, response) -> result = new Object[] { error, response });
		TestSupport.waitFor(() -> result != null);
		PageResponse<Item> page = (PageResponse<Item>) result[1];
		assertEquals("c", page.getPage().getList().get(0).name);
		assertEquals(true, page.getPage().isLastPage());
	}

	@Test
	public void failuresBecomeBaseExceptions() throws Exception {
		// A code of error yields a BaseException carrying msg, and no response.
		entity("login");
		assertEquals("密码错误", ((BaseException) result[0]).getMessage());
		assertNull(result[2]);
		entity("missing");
		// A 404 is reported with code 20404; a 500 keeps code 500 and has the status in its
		// message.
		assertEquals(20404, ((BaseException) result[0]).getCode());
		entity("broken");
		assertEquals(500, ((BaseException) result[0]).getCode());
		assertEquals("服务器异常(500)", ((BaseException) result[0]).getMessage());
		// An HTML body under status 200 yields the generic server-error message, with no status in
		// it.
		entity("html");
		assertEquals("服务器异常", ((BaseException) result[0]).getMessage());
		result = null;
		// An empty body, checked here with a list type, yields its own message.
		HttpClient.getInstance(RuntimeEnvironment.getApplication()).request(RuntimeEnvironment.getApplication(),
				"http://api.example/mserver/empty.bdo", null, new TypeToken<ListResponse<Item>>() {
				}.getType(), (ListCallback<Item>) (error, jobId, response) -> result = new Object[] { error, response });
		TestSupport.waitFor(() -> result != null);
		assertEquals("服务器返回数据为空", ((BaseException) result[0]).getMessage());
	}
}

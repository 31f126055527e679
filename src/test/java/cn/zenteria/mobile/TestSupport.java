package cn.zenteria.mobile;

import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;

import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

import org.robolectric.shadows.ShadowLooper;

import mserver.MallServer;

/** Starts the mall stand-in for a test and waits on the main looper for the app's answers. */
public final class TestSupport {
	private static MallServer server;

	private TestSupport() {
	}

	/** A fresh stand-in with the data file's data, with the app's HttpClient pointed at it. */
	public static MallServer startServer() throws Exception {
		if (server != null) {
			server.stop();
		}
		server = MallServer.start(0);
		System.setProperty("sswt.server", server.address());
		return server;
	}

	/** Logs the stand-in's member whose field has that value in, as the login screen leaves it: its
	 * token on the stand-in, the member in t_member. */
	public static JsonObject login(String field, String value, String token) {
		JsonObject m = server.first("members", field, value);
		m.addProperty("loginToken", token);
		AccountApi.saveMemberInfo(null, MallServer.GSON.fromJson(m, MemberInfo.class));
		return m;
	}

	/** Runs the main looper until the condition holds, failing after ten seconds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("condition not met in time");
	}
}

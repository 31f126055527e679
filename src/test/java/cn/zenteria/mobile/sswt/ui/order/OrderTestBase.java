/*
 * Shared setup and helpers for the order tests: before each test a mall server is started and
 * member U001 is logged in with TOKEN, ahead of any activity. member() and orderField() read rows
 * back from the server's tables. start() builds and sets up an activity from a given intent, and
 * next() takes the next intent the activity started.
 */
package cn.zenteria.mobile.sswt.ui.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.zenteria.mobile.TestSupport;
import mserver.MallServer;

/** Orders, returns and cards tests: a fresh stand-in each test, member U001 logged in. */
public abstract class OrderTestBase {
	/**
	 * Token passed to login and also sent as the loginToken extra, so screens and server agree on
	 * member U001.
	 */
	protected static final String TOKEN = "tok-U001";
	protected MallServer server;

	@Before
	public void startAndLogin() throws Exception {
		server = TestSupport.startServer();
		TestSupport.login("id", "U001", TOKEN);
	}

	protected JsonObject member() {
		return server.first("members", "id", "U001");
	}

	/**
	 * Reads one field of an order row as text, for example statusCode.
	 */
	protected String orderField(String id, String field) {
		return server.first("orders", "id", id).get(field).getAsString();
	}

	protected static <A extends Activity> A start(Class<A> cls, Intent intent) {
		// setClass points the given intent at the activity while keeping its extras, so an intent
		// captured from another screen can be started as is; setup() then runs the lifecycle up to
		// resume.
		return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
	}

	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		TestSupport.waitFor(condition);
	}

	protected static Intent next(Activity a) {
		// getNextStartedActivity removes the intent it returns, so each call yields the next one,
		// and null once none remain.
		return shadowOf(a).getNextStartedActivity();
	}

	/** Taps row i of a list as the user would (after any header rows). */
	protected static void tapRow(ListView list, int i) {
		// Header rows come first in the adapter, so the position is offset by their count; the
		// item id passed is 0.
		int position = i + list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}
}

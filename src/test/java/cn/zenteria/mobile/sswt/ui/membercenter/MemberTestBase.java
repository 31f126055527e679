package cn.zenteria.mobile.sswt.ui.membercenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.zenteria.mobile.TestSupport;
import mserver.MallServer;

/** Member centre tests: a fresh stand-in each test, and member U001 as the login screen leaves it. */
abstract class MemberTestBase {
	static final String TOKEN = "tok-U001";
	MallServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer();
	}

	/** The token on the stand-in's member, the member in t_member. */
	JsonObject login() {
		return TestSupport.login("id", "U001", TOKEN);
	}

	/** U001's balance of one account on the stand-in: 1 prepaid, 3 game. */
	double account(int type) {
		for (JsonObject a : server.where("pointAccounts", "memberId", "U001")) {
			if (a.get("pointType").getAsInt() == type) {
				return a.get("sumScore").getAsDouble();
			}
		}
		return -1;
	}

	static <A extends Activity> A start(Class<A> cls, Intent extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static Intent token() {
		return new Intent().putExtra("loginToken", TOKEN);
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		TestSupport.waitFor(condition);
	}

	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/** The rows of a list, after any header rows (-1 before it has an adapter). */
	static int rows(AdapterView<?> list) {
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - headers(list);
	}

	static Object item(AdapterView<?> list, int i) {
		return list.getAdapter().getItem(i + headers(list));
	}

	static int headers(AdapterView<?> list) {
		return list instanceof android.widget.ListView ? ((android.widget.ListView) list).getHeaderViewsCount() : 0;
	}

	/** Taps row i of a list as the user would (after any header rows). */
	static void tapRow(AdapterView<?> list, int i) {
		int position = i + headers(list);
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
	}
}

/*
 * Prepares every dream mall test: before each one it starts a MallServer through TestSupport and
 * logs member U001 in with TOKEN. It also gives subclasses small helpers to start activities, poll
 * for conditions, take the next started intent, click or read views, build list rows and read the
 * local cart table.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;


import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.zenteria.mobile.TestSupport;
import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.model.OrderProduct;
import mserver.MallServer;

/** Dream mall tests: a fresh stand-in each test, member U001 logged in. */
public abstract class DreamMallTestBase {
	protected static final String TOKEN = "tok-U001";
	protected MallServer server;

	@Before
	public void startAndLogin() throws Exception {
		server = TestSupport.startServer();
		login(TOKEN);
	}

	protected void login(String token) {
		TestSupport.login("id", "U001", token);
	}

	/**
	 * Points the caller's own intent at cls, so the passed intent is changed. setup() then drives
	 * the activity through create, start and resume before it is returned.
	 */
	protected static <A extends Activity> A start(Class<A> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
	}

	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		TestSupport.waitFor(condition);
	}

	/**
	 * Takes the intent off the shadow's queue of started activities, so a second call sees the
	 * next one and gets null once none is left.
	 */
	protected static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	protected static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	protected static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Row i of a list or grid as the list shows it. */
	protected static View row(AbsListView list, int i) {
		// A null convertView makes the adapter build a new view on each call, so the view returned
		// is not a child the list itself holds.
		return list.getAdapter().getView(i, null, list);
	}

	protected static java.util.List<OrderProduct> cart() {
		return DBHelper.getInstance().queryAll(OrderProduct.class);
	}
}

package cn.zenteria.mobile.sswt.ui.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.zenteria.mobile.TestSupport;
import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshAdapterViewBase;
import mserver.MallServer;

/** Mall, store, promotion and customer-service tests: a fresh stand-in for each test. */
public abstract class MallTestBase {
	protected MallServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer();
	}

	/** Stores each row of a stand-in table in the app's database as the given model. */
	protected void storeLocally(String table, Class<?> model) {
		for (JsonElement row : server.table(table)) {
			DBHelper.getInstance().save(MallServer.GSON.fromJson(row, model));
		}
	}

	/** Adds n copies of a row to a stand-in table, with ids and names prefix0.. */
	protected void addCopies(String table, String id, int n, String prefix) {
		for (int i = 0; i < n; i++) {
			JsonObject copy = server.first(table, "id", id).deepCopy();
			copy.addProperty("id", prefix + i);
			copy.addProperty("name", prefix + i);
			server.table(table).add(copy);
		}
	}

	protected static <A extends Activity> A start(Class<A> cls, Intent extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		TestSupport.waitFor(condition);
	}

	protected static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Taps row i of a list as the user would (after any header rows). */
	protected static void tapRow(AdapterView<?> list, int i) {
		int position = i + (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0);
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
	}

	/** The list reports that it was scrolled to its end and came to rest. */
	protected static void scrollToEnd(PullToRefreshAdapterViewBase<?> list) {
		AbsListView view = list.getRefreshableView();
		int n = view.getCount();
		list.onScroll(view, n - 1, 1, n);
		list.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** Confirms the latest dialog, and returns the activity that confirming it started. */
	protected static Intent confirm(Activity a) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		return next(a);
	}
}

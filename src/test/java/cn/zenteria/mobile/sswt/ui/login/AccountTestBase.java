package cn.zenteria.mobile.sswt.ui.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zenteria.mobile.IdRes;
import cn.zenteria.mobile.TestSupport;
import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import mserver.MallServer;

/** Account tests: a fresh stand-in each test; screens started, typed into and clicked. */
public abstract class AccountTestBase {
	protected MallServer server;

	@Before
	public void freshServer() throws Exception {
		server = TestSupport.startServer();
	}

	/** Logs the member in as the login screen leaves it: a token on the stand-in, the row in t_member. */
	protected JsonObject login(String mobile) {
		return TestSupport.login("mobileNumber", mobile, "tok-" + mobile);
	}

	protected static <A extends Activity> A start(Class<A> cls, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	protected static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** Clicks and waits until a toast shows; gives its text (plain or ImageToast). */
	protected static String clickForToast(Activity a, int id) throws InterruptedException {
		int shown = ShadowToast.shownToastCount();
		click(a, id);
		TestSupport.waitFor(() -> ShadowToast.shownToastCount() > shown);
		Toast t = ShadowToast.getLatestToast();
		if (t.getView() == null) {
			return ShadowToast.getTextOfLatestToast();
		}
		TextView text = (TextView) t.getView().findViewById(R.id.text0);
		return (text != null ? text : (TextView) t.getView().findViewById(IdRes.base_toast_message)).getText().toString();
	}

	protected static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/** The last code the stand-in's SMS log holds for the number. */
	protected String smsCode(String mobile) {
		List<JsonObject> sent = server.where("smsLog", "mobileNumber", mobile);
		return sent.get(sent.size() - 1).get("code").getAsString();
	}

	protected static List<MemberInfo> stored() {
		return DBHelper.getInstance().queryAll(MemberInfo.class);
	}

	protected String field(String mobile, String name) {
		return server.first("members", "mobileNumber", mobile).get(name).getAsString();
	}
}

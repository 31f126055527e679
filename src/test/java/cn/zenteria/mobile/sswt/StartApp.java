/*
 * Walks the app screen by screen, starting from the launch intent. Each activity is built and set
 * up, then given up to four seconds to start another. Its visible text, any showing dialog and any
 * new toast are printed. When a screen starts nothing, the first pager with an adapter is turned
 * to its last page and its visible button pressed, which may produce the next intent. The walk
 * stops after ten screens or when no intent follows.
 */
package cn.zenteria.mobile.sswt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.zenteria.mobile.TestSupport;
import mserver.ChatServer;

/**
 * The start command's host (mvn -o test -Dtest=StartApp -Dstart=true): starts the mall stand-in,
 * runs the app from the manifest's launcher activity, follows each activity the app starts and
 * prints what each screen shows. Where a screen waits on a pager (the guide), it turns to the last
 * page and presses the button shown there. Skipped in the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	/**
	 * How many toasts were already printed, so each screen reports only a newer one.
	 */
	private static int toasts;

	@Test
	public void start() throws Exception {
		// Boolean.getBoolean reads the system property, so without start=true the test is skipped
		// rather than failed.
		Assume.assumeTrue(Boolean.getBoolean("start"));
		TestSupport.startServer();
		ChatServer chat = ChatServer.start(0, "chat.example");
		chat.account("service", "service123");
		// The chat host and port reach the app through these properties.
		System.setProperty("sswt.chat.host", "127.0.0.1");
		System.setProperty("sswt.chat.port", String.valueOf(chat.port()));
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The cap of ten steps ends the walk if screens keep starting each other.
		for (int step = 0; intent != null && step < 10; step++) {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// Built with the intent that started it, so its extras reach it.
			Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
			intent = settle(activity);
			print(activity);
			// Only a screen that started nothing gets its pager turned, and it is then settled
			// again.
			if (intent == null && turnPagerAndPress(activity)) {
				intent = settle(activity);
			}
		}
	}

	/** Lets the screen run (its server answers, tasks, timers) until it starts another activity. */
	private static Intent settle(Activity activity) throws InterruptedException {
		long end = System.currentTimeMillis() + 4000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Intent next = shadowOf(activity).getNextStartedActivity();
			// Intents without a component, such as implicit ones, are passed over and polling goes
			// on.
			if (next != null && next.getComponent() != null) {
				return next;
			}
			Thread.sleep(50);
		}
		return null;
	}

	private static boolean turnPagerAndPress(Activity activity) {
		List<View> pagers = new ArrayList<View>();
		collect(activity.getWindow().getDecorView(), ViewPager.class, pagers);
		for (View view : pagers) {
			ViewPager pager = (ViewPager) view;
			if (pager.getAdapter() == null) {
				continue;
			}
			// Jumps without animation; idling then lays out the last page so its button can be
			// found.
			pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
			ShadowLooper.idleMainLooper();
			List<View> buttons = new ArrayList<View>();
			collect(pager, Button.class, buttons);
			for (View button : buttons) {
				if (button.isShown()) {
					System.out.println("  (presses " + ((Button) button).getText() + ")");
					// performClick is true only when a click listener ran, so pressing a button
					// without one ends the walk.
					return button.performClick();
				}
			}
		}
		return false;
	}

	private static void collect(View view, Class<?> type, List<View> into) {
		// Depth first, each view before its children, so matches come in layout order.
		if (type.isInstance(view)) {
			into.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), type, into);
			}
		}
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName() + " [" + activity.getTitle() + "]");
		List<View> texts = new ArrayList<View>();
		collect(activity.getWindow().getDecorView(), TextView.class, texts);
		StringBuilder shown = new StringBuilder();
		for (View view : texts) {
			CharSequence text = ((TextView) view).getText();
			// Hidden and empty text views are left out; line breaks become spaces so each screen
			// prints on one line.
			if (view.isShown() && text.length() > 0) {
				shown.append(shown.length() > 0 ? " | " : "").append(text.toString().replace('\n', ' '));
			}
		}
		System.out.println("  " + (shown.length() > 0 ? shown : "(no text)"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog may belong to an earlier screen, so it is printed only while it is
		// still showing.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("  dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
		}
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}

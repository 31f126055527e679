/* Stand-in for the Baidu Frontia SDK (push) (outside SDK, no registry serves it): only the members the app calls. */
package com.baidu.frontia;

import android.content.Context;

/** Entry point of Frontia: init with the app's API key, then getPush(). */
public class Frontia {
	private static FrontiaPush push;

	/** A new application (a fresh install) starts with a fresh push state. */
	public static boolean init(Context context, String apiKey) {
		Context app = context.getApplicationContext();
		if (push == null || push.context != app) {
			push = new FrontiaPush(app);
		}
		return apiKey != null;
	}

	/** Null until init has run, as in the SDK. */
	public static FrontiaPush getPush() {
		return push;
	}
}

/*
 * Stand-in for the ZXing Android client's InactivityTimer (zxing.decoding.e, shipped obfuscated;
 * not served by any registry): finishes the capture screen after five minutes without a scan.
 */
package zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class e {
	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finisher;

	public e(final Activity activity) {
		finisher = new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		};
		a();
	}

	/** onActivity: starts the wait again. */
	public void a() {
		handler.removeCallbacks(finisher);
		handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
	}

	/** shutdown */
	public void b() {
		handler.removeCallbacks(finisher);
	}
}

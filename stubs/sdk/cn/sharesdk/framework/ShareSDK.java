/* Stand-in for ShareSDK (outside SDK, no registry serves it): only the members the app calls. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	/** The SDK registers the app with its servers here; the stand-in has nothing to set up. */
	public static void initSDK(Context context) {
	}
}

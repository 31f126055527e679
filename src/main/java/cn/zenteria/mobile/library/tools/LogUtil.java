/*
 * Writes debug log lines only while ToolsConfig.enabled is set.
 */
package cn.zenteria.mobile.library.tools;

import android.util.Log;

public class LogUtil {
	public static void log(String tag, String msg) {
		if (ToolsConfig.enabled) {
			Log.d(tag, msg);
		}
	}
}

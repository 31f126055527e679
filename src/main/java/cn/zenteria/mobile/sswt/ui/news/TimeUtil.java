/*
 * Formats the current time. formatNow builds a fresh formatter per call under the class lock, and
 * currentTimestamp uses month, day and time separated by two spaces.
 */
package cn.zenteria.mobile.sswt.ui.news;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
	private static SimpleDateFormat dateFormat;

	public static String currentTimestamp() {
		return formatNow("MM-dd  HH:mm:ss");
	}

	public static synchronized String formatNow(String pattern) {
		dateFormat = new SimpleDateFormat(pattern);
		return dateFormat.format(new Date());
	}
}

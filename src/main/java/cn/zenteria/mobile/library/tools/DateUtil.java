/*
 * Formats milliseconds or a Date as yyyy-MM-dd, or with a given pattern. Each call uses a new
 * SimpleDateFormat with the China locale and the default time zone.
 */
package cn.zenteria.mobile.library.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
	public static String getFormatDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
	}

	public static String getFormatDate(long time) {
		return getFormatDate(new Date(time));
	}

	public static String getFormatDateTime(long time, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
	}
}

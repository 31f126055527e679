package cn.zenteria.mobile.library.tools;

public class ValidateUtils {
	/** An 11-digit mainland mobile number, starting with 1. */
	public static boolean isMobileNumber(String number) {
		return number != null && number.matches("1[3-9]\\d{9}");
	}
}

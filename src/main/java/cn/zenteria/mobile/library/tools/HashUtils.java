/*
 * Hashes bytes with MD5 and returns 32 lowercase hex characters, two for each digest byte. %02x
 * keeps the leading zero, so the byte 0x0a becomes 0a.
 */
package cn.zenteria.mobile.library.tools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
	/** The MD5 of the bytes, in hex. */
	public static String hash(byte[] bytes) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}

package cn.zenteria.mobile.library.exception;

/**
 * An error with a code: an HTTP status, 20404 for a missing address, or 20001 for a failed
 * connection (see HttpClient.toBaseException).
 */
public class BaseException extends Exception {
	private static final long serialVersionUID = 1L;

	private final int code;

	public BaseException(String msg) {
		this(0, msg);
	}

	public BaseException(int code, String msg) {
		super(msg);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}

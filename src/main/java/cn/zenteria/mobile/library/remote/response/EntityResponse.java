package cn.zenteria.mobile.library.remote.response;

import java.io.Serializable;

/**
 * The server's answer: {code, msg, time, object}. code "ok" means success.
 */
public class EntityResponse<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	private String code;
	private String msg;
	private long time;
	private T object;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public long getTime() {
		return time;
	}

	public T getObject() {
		return object;
	}
}

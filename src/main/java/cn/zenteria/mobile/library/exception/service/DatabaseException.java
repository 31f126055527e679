/*
 * A BaseException for database failures. It always carries code 0 because its only constructor
 * takes just a message.
 */
package cn.zenteria.mobile.library.exception.service;

import cn.zenteria.mobile.library.exception.BaseException;

public class DatabaseException extends BaseException {
	private static final long serialVersionUID = 1L;

	public DatabaseException(String msg) {
		super(msg);
	}
}

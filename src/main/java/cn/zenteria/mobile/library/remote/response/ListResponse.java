package cn.zenteria.mobile.library.remote.response;

import java.util.List;

/**
 * The server's answer with a list: {code, msg, time, items}.
 */
public class ListResponse<T> extends EntityResponse<T> {
	private static final long serialVersionUID = 1L;

	private List<T> items;

	public List<T> getItems() {
		return items;
	}
}

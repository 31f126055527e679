package cn.zenteria.mobile.library.remote.response;

/**
 * The server's answer with one page of a list: {code, msg, time, page}.
 */
public class PageResponse<T> extends EntityResponse<T> {
	private static final long serialVersionUID = 1L;

	private PageEntity<T> page;

	public PageEntity<T> getPage() {
		return page;
	}
}

/*
 * Holds one page of rows in list, plus paging fields that tell a caller where the page stands.
 * isLastPage and getNextPage let a caller decide whether to load more. The fields have no setters,
 * and pageNo and totalCount also have no getters.
 */
package cn.zenteria.mobile.library.remote.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list: its rows and where it stands among the pages.
 */
public class PageEntity<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	private int pageNo;
	private int pageSize;
	private int totalCount;
	private int totalPage;
	private int nextPage;
	private boolean firstPage;
	private boolean lastPage;
	private List<T> list;

	public List<T> getList() {
		return list;
	}

	public boolean isLastPage() {
		return lastPage;
	}

	public boolean isFirstPage() {
		return firstPage;
	}

	public int getNextPage() {
		return nextPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getTotalPage() {
		return totalPage;
	}
}

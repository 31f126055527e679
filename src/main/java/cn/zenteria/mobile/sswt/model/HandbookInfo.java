/*
 * Wraps a single HTML string for an electronic handbook page; it starts null and the accessors
 * pass it through unchanged.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * 电子手册信息实体类
 *
 */
public class HandbookInfo extends Entity {

	private static final long serialVersionUID = -7871300221851367954L;

	private String htmlString = null;

	public String getHtmlString() {
		return htmlString;
	}

	public void setHtmlString(String htmlString) {
		this.htmlString = htmlString;
	}
	
}

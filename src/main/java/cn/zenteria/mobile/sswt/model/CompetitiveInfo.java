/*
 * Carries the short form of a competitive product: small image path, title and sort order, all
 * strings that start null, read and written through plain accessors.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * 竞品信息实体类
 *
 */
public class CompetitiveInfo extends Entity {
	private static final long serialVersionUID = 3567424873832401709L;
	private String smallImageUrl = null;
	private String title = null;
	/**
	 * Kept as a String here, unlike the int sortOrder in ItemSKUInfo.
	 */
	private String sortOrder = null;

	
	public String getSmallImageUrl() {
		return smallImageUrl;
	}

	
	public String getSortOrder() {
		return sortOrder;
	}


	public String getTitle() {
		return title;
	}

	
	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}

	
	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}


	public void setTitle(String title) {
		this.title = title;
	}

}

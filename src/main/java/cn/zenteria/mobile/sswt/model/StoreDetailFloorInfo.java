/*
 * Holds one floor record: its name, a sort code, two image links and the mall it belongs to. It is
 * the middle link in a store, floor, mall chain of detail objects.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class StoreDetailFloorInfo extends Entity {
	private static final long serialVersionUID = 4645537153932620489L;
	private String name = null; // 名称
	/**
	 * sortOrder is a String, so if it is sorted as text "10" comes before "9". Parse it first when
	 * numeric order is wanted.
	 */
	private String sortOrder = null; // 排序码
	private String smallImageUrl = null; // 小图
	private String imageUrl = null; // 大图
	private StoreDetailMallInfo mall = null; // 所属商场

	public String getImageUrl() {
		return imageUrl;
	}

	public StoreDetailMallInfo getMall() {
		return mall;
	}

	public String getName() {
		return name;
	}

	public String getSmallImageUrl() {
		return smallImageUrl;
	}

	public String getSortOrder() {
		return sortOrder;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setMall(StoreDetailMallInfo mall) {
		this.mall = mall;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

}

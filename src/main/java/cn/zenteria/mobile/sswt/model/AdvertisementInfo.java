package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.database.annotation.Table;
import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * 广告信息实体类. The home screens cache the adverts in t_advertisement and show them by sortOrder;
 * imageUrl holds the detail images separated by ';'.
 */
@Table(a = "t_advertisement")
public class AdvertisementInfo extends Entity {
	private static final long serialVersionUID = 5108630411264125631L;
	private String title = null;
	// 广告类型, "WEB" for a web page
	private String type = null;
	private String description = null;
	private String smallImageUrl = null;
	private String imageUrl = null;
	private int sortOrder = 0;

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}

	public String getSmallImageUrl() {
		return smallImageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getSortOrder() {
		return sortOrder;
	}
}

/*
 * Floor record that adds only imageType, with its getter, to the fields of StoreDetailFloorInfo.
 */
package cn.zenteria.mobile.sswt.model;

/**
 * 商场楼层：楼层名称与平面图（imageUrl）；imageType 为 "ALL" 的一项是全商场平面图。
 */
public class FloorInfo extends StoreDetailFloorInfo {
	private static final long serialVersionUID = 4645537153932620490L;
	private String imageType = null; // 图片类型

	public String getImageType() {
		return imageType;
	}
}

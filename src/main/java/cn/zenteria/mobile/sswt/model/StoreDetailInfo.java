/*
 * Holds the detail of one store: names, organisation codes, contact and description text, status,
 * category, room and the floor it sits on. The floor object in turn holds its mall, so a caller
 * reaches the mall through getFloor() and then getMall(). Each step needs a null check, because
 * every field starts as null. Every accessor reads or writes one field with no checks or copying.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class StoreDetailInfo extends Entity {
	/**
	 * The same value appears in the floor and mall classes, and Java serialization checks it
	 * separately for each class, so the match causes no clash.
	 */
	private static final long serialVersionUID = 4645537153932620489L;

	private String logoImageUrl = null; // 品牌logo图片
	private String imageUrl = null; // 品牌大图
	private String name = null; // 名称
	private String shortName = null; // 简称
	private String nameFirstSpell = null; // 名称首字码
	/**
	 * organizationCode and parentOrganizationCode are plain strings, and nothing here checks that
	 * the parent code names an existing organisation.
	 */
	private String organizationCode = null; // 自身组织编码
	private String parentOrganizationCode = null; // 父组织编码
	private String contactNumber = null; // 联系方式
	private String description = null; // 描述
	private String sortOrder = null; // 排序码
	private String status = null; // 状态
	private String categoryCode = null; // 所属品类
	private String roomNumber = null; // 房间号
	/**
	 * This holds a reference to a separate floor object, and getFloor returns that same reference,
	 * so edits made through it change the floor this store holds.
	 */
	private StoreDetailFloorInfo floor = null; // 所在楼层
	
	public String getCategoryCode() {
		return categoryCode;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public String getDescription() {
		return description;
	}

	public StoreDetailFloorInfo getFloor() {
		return floor;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLogoImageUrl() {
		return logoImageUrl;
	}

	public String getName() {
		return name;
	}

	public String getNameFirstSpell() {
		return nameFirstSpell;
	}

	public String getOrganizationCode() {
		return organizationCode;
	}

	public String getParentOrganizationCode() {
		return parentOrganizationCode;
	}

	public String getRoomNumber() {
		return roomNumber;
	}

	public String getShortName() {
		return shortName;
	}

	public String getSortOrder() {
		return sortOrder;
	}

	public String getStatus() {
		return status;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFloor(StoreDetailFloorInfo floor) {
		this.floor = floor;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLogoImageUrl(String logoImageUrl) {
		this.logoImageUrl = logoImageUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNameFirstSpell(String nameFirstSpell) {
		this.nameFirstSpell = nameFirstSpell;
	}

	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	public void setParentOrganizationCode(String parentOrganizationCode) {
		this.parentOrganizationCode = parentOrganizationCode;
	}

	public void setRoomNumber(String roomNumber) {
		this.roomNumber = roomNumber;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}

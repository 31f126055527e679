/*
 * Holds the full record of one mall: names and images, organisation codes, contact and
 * opening-hour text, postal address and city, three latitude and longitude pairs, category,
 * founding time and outer identifiers. It is the end of the store, floor, mall chain and refers to
 * no other model object. Each getter returns its field and each setter replaces it with no checks.
 * Any field can therefore be null, which is also its starting value.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class StoreDetailMallInfo extends Entity {
	private static final long serialVersionUID = 4645537153932620489L;

	/**
	 * The fields from logoImageUrl through status mirror StoreDetailInfo one for one, but the two
	 * classes share no type, so a change to one is not carried to the other.
	 */
	private String logoImageUrl = null; // 品牌logo图片
	private String imageUrl = null; // 品牌大图
	private String name = null; // 名称
	private String shortName = null; // 简称
	private String nameFirstSpell = null; // 名称首字码
	private String organizationCode = null; // 自身组织编码
	private String parentOrganizationCode = null; // 父组织编码
	private String contactNumber = null; // 联系方式
	private String description = null; // 描述
	private String sortOrder = null; // 排序码
	private String status = null; // 状态
	private String transport = null; // 交通
	/**
	 * The two opening-hour fields are free text that nothing here parses or orders, so the second
	 * may be null while the first is set.
	 */
	private String shopHour1 = null; // 店铺营业时间
	private String shopHour2 = null; // 店铺营业时间2
	/**
	 * zipcode is kept as a String, which keeps any leading zero a number type would drop; for
	 * example, 010000 stays six digits.
	 */
	private String zipcode = null; // 邮编
	private String address = null; // 地址
	private String locationCode = null; // 地区代码
	private String city = null; // 市
	/**
	 * Coordinates are Strings, so a caller must parse each one, for example
	 * Double.parseDouble("31.2") gives 31.2, and must handle null or malformed text, which makes
	 * that call throw. Each numbered longitude pairs with the latitude of the same suffix, the
	 * three pairs are independent, and any of them may be unset.
	 */
	private String longitude1 = null; // 经度1
	private String latitude1 = null; // 纬度1
	private String longitude2 = null; // 经度2
	private String latitude2 = null; // 纬度2
	private String longitude3 = null; // 经度3
	private String latitude3 = null; // 纬度3
	private String categoryCode = null; // 品牌类型
	/**
	 * establishedTime is text rather than a number or date type, so its format is whatever the
	 * source sends. Comparing two values as strings orders them correctly only if both share one
	 * fixed layout.
	 */
	private String establishedTime = null; // 成立时间
	/**
	 * outerId and outerCode are two separate keys, and setting one does not fill the other.
	 */
	private String outerId = null; // 外部对应内部ID
	private String outerCode = null; // 外部对应内部code

	public String getAddress() {
		return address;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public String getCity() {
		return city;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public String getDescription() {
		return description;
	}

	public String getEstablishedTime() {
		return establishedTime;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLatitude1() {
		return latitude1;
	}

	public String getLatitude2() {
		return latitude2;
	}

	public String getLatitude3() {
		return latitude3;
	}

	public String getLocationCode() {
		return locationCode;
	}

	public String getLogoImageUrl() {
		return logoImageUrl;
	}

	public String getLongitude1() {
		return longitude1;
	}

	public String getLongitude2() {
		return longitude2;
	}

	public String getLongitude3() {
		return longitude3;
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

	public String getOuterCode() {
		return outerCode;
	}

	public String getOuterId() {
		return outerId;
	}

	public String getParentOrganizationCode() {
		return parentOrganizationCode;
	}

	public String getShopHour1() {
		return shopHour1;
	}

	public String getShopHour2() {
		return shopHour2;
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

	public String getTransport() {
		return transport;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEstablishedTime(String establishedTime) {
		this.establishedTime = establishedTime;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLatitude1(String latitude1) {
		this.latitude1 = latitude1;
	}

	public void setLatitude2(String latitude2) {
		this.latitude2 = latitude2;
	}

	public void setLatitude3(String latitude3) {
		this.latitude3 = latitude3;
	}

	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}

	public void setLogoImageUrl(String logoImageUrl) {
		this.logoImageUrl = logoImageUrl;
	}

	public void setLongitude1(String longitude1) {
		this.longitude1 = longitude1;
	}

	public void setLongitude2(String longitude2) {
		this.longitude2 = longitude2;
	}

	public void setLongitude3(String longitude3) {
		this.longitude3 = longitude3;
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

	public void setOuterCode(String outerCode) {
		this.outerCode = outerCode;
	}

	public void setOuterId(String outerId) {
		this.outerId = outerId;
	}

	public void setParentOrganizationCode(String parentOrganizationCode) {
		this.parentOrganizationCode = parentOrganizationCode;
	}

	public void setShopHour1(String shopHour1) {
		this.shopHour1 = shopHour1;
	}

	public void setShopHour2(String shopHour2) {
		this.shopHour2 = shopHour2;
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

	public void setTransport(String transport) {
		this.transport = transport;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

}

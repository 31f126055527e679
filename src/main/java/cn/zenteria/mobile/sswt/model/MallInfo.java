/*
 * Holds one mall record as plain mutable state: names, contact and descriptive text, opening-hour
 * strings, address and location codes, three longitude/latitude pairs, a category code and two
 * external identifiers. Every field starts as null, 0 or 0.0 and changes only through its own
 * setter. Each setter stores its argument unchecked, so a getter returns exactly what was last
 * set, including null. The class extends Entity, carries a Table annotation with the string
 * t_mall, and adds no cross-field logic.
 */
package cn.zenteria.mobile.sswt.model;

import android.database.Cursor;

import cn.zenteria.mobile.library.database.annotation.Table;
import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * The string t_mall is the only literal here that names something outside the class, so keep it in
 * step with whatever reads this annotation.
 */
@Table(a = "t_mall")
public class MallInfo extends Entity {

	/**
	 * Java serialization compares this value when reading back a serialized instance, so changing
	 * it makes streams written earlier unreadable.
	 */
	private static final long serialVersionUID = 1090436814293116289L;

	/**
	 * Both image fields keep URL text exactly as given; nothing checks its form, and null means
	 * never set.
	 */
	private String logoImageUrl = null;
	private String imageUrl = null;

	/**
	 * name, shortName and nameFirstSpell each have their own setter, so nothing keeps them
	 * consistent with each other.
	 */
	private String name = null;
	// 简称
	private String shortName = null;

	// 名称首字母
	private String nameFirstSpell = null;

	// 机构代码
	private String organizationCode = null;

	// 组织联系方式
	private String contactNumber = null;

	// 描述
	private String description = null;

	// 排序
	private int sortOrder = 0;

	// 公共交通及出行路线
	private String transport = null;

	// 营业时间段1
	private String shopHour1 = null;

	// 营业时间段2
	private String shopHour2 = null;

	/**
	 * zipcode, address and locationCode are separate free strings; none is derived from another.
	 */
	private String zipcode = null;

	private String address = null;

	private String locationCode = null;

	// 地区名称
	private String city = null;

	// 经度1
	private double longitude1 = 0.0;

	// 纬度1
	private double latitude1 = 0.0;

	// 经度2
	private double longitude2 = 0.0;

	// 纬度2
	private double latitude2 = 0.0;

	// 经度3
	private double longitude3 = 0.0;

	// 纬度3
	private double latitude3 = 0.0;

	// 业态信息
	private String categoryCode = null;

	// 建立时间
	private String establishedTime = null;

	/**
	 * outerId and outerCode are two independent strings, and setting one never touches the other.
	 */
	private String outerId = null;

	private String outerCode = null;

	public static MallInfo toEntity(final Cursor cursor) {
		return null;
	}

	/**
	 * Getters hand back the stored value with no copy or default substitution, so a field never
	 * set reads as null, 0 or 0.0.
	 */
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

	/**
	 * Coordinates come in three numbered pairs with separate accessors. A pair never set reads
	 * 0.0, which is also a valid coordinate, so 0.0 cannot be taken to mean absent.
	 */
	public double getLatitude1() {
		return latitude1;
	}

	public double getLatitude2() {
		return latitude2;
	}

	public double getLatitude3() {
		return latitude3;
	}

	public String getLocationCode() {
		return locationCode;
	}

	public String getLogoImageUrl() {
		return logoImageUrl;
	}

	/**
	 * longitude1 pairs only with latitude1. For example, setLongitude1(121.5) followed by
	 * setLatitude2(31.2) leaves pair 1 at (121.5, 0.0).
	 */
	public double getLongitude1() {
		return longitude1;
	}

	public double getLongitude2() {
		return longitude2;
	}

	public double getLongitude3() {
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

	/**
	 * Opening hours are free text with no parsing, so any time comparison needs the caller to
	 * parse these strings first.
	 */
	public String getShopHour1() {
		return shopHour1;
	}

	public String getShopHour2() {
		return shopHour2;
	}

	public String getShortName() {
		return shortName;
	}

	/**
	 * sortOrder defaults to 0, so a record never given an order ties with one explicitly set to 0
	 * when callers sort by it.
	 */
	public int getSortOrder() {
		return sortOrder;
	}

	public String getTransport() {
		return transport;
	}

	public String getZipcode() {
		return zipcode;
	}

	/**
	 * Setters assign the argument directly, accepting null or any text without trimming; the last
	 * call wins.
	 */
	public void setAddress(final String address) {
		this.address = address;
	}

	public void setCategoryCode(final String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public void setCity(final String city) {
		this.city = city;
	}

	public void setContactNumber(final String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setEstablishedTime(final String establishedTime) {
		this.establishedTime = establishedTime;
	}

	public void setImageUrl(final String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * Any double is accepted here, including NaN or values outside the usual latitude range,
	 * because nothing checks bounds.
	 */
	public void setLatitude1(final double latitude1) {
		this.latitude1 = latitude1;
	}

	public void setLatitude2(final double latitude2) {
		this.latitude2 = latitude2;
	}

	public void setLatitude3(final double latitude3) {
		this.latitude3 = latitude3;
	}

	public void setLocationCode(final String locationCode) {
		this.locationCode = locationCode;
	}

	public void setLogoImageUrl(final String logoImageUrl) {
		this.logoImageUrl = logoImageUrl;
	}

	public void setLongitude1(final double longitude1) {
		this.longitude1 = longitude1;
	}

	public void setLongitude2(final double longitude2) {
		this.longitude2 = longitude2;
	}

	public void setLongitude3(final double longitude3) {
		this.longitude3 = longitude3;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setNameFirstSpell(final String nameFirstSpell) {
		this.nameFirstSpell = nameFirstSpell;
	}

	public void setOrganizationCode(final String organizationCode) {
		this.organizationCode = organizationCode;
	}

	public void setOuterCode(final String outerCode) {
		this.outerCode = outerCode;
	}

	public void setOuterId(final String outerId) {
		this.outerId = outerId;
	}

	public void setShopHour1(final String shopHour1) {
		this.shopHour1 = shopHour1;
	}

	public void setShopHour2(final String shopHour2) {
		this.shopHour2 = shopHour2;
	}

	public void setShortName(final String shortName) {
		this.shortName = shortName;
	}

	public void setSortOrder(final int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setTransport(final String transport) {
		this.transport = transport;
	}

	public void setZipcode(final String zipcode) {
		this.zipcode = zipcode;
	}

}

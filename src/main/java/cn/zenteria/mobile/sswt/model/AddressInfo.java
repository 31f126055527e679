/*
 * Carries one address record as twelve String fields, each with a plain getter and setter and no
 * checks. It holds a free-text address, a code and a name for each of province, city and district,
 * a recipient name, a postal code, two phone numbers and a default marker. A code and its name are
 * stored independently, so a caller that changes one must set the other itself.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class AddressInfo extends Entity {
	private static final long serialVersionUID = 3188102116508565650L;
	private String address;
	private String cityCode;
	private String cityName;
	/**
	 * contactNumber and mobileNumber are separate fields; neither setter checks format, emptiness
	 * or null.
	 */
	private String contactNumber;
	/**
	 * A String rather than a boolean, so callers must compare its text; it stays null until set.
	 */
	private String defaultChecked;
	private String districtCode;
	private String districtName;
	private String mobileNumber;
	private String name;
	/**
	 * Province, city and district each pair a code with a display name, and setting one never
	 * updates its partner.
	 */
	private String proviceCode;
	private String proviceName;
	private String zipcode;

	public String getAddress() {
		return this.address;
	}

	public String getCityCode() {
		return this.cityCode;
	}

	public String getCityName() {
		return this.cityName;
	}

	public String getContactNumber() {
		return this.contactNumber;
	}

	public String getDefaultChecked() {
		return this.defaultChecked;
	}

	public String getDistrictCode() {
		return this.districtCode;
	}

	public String getDistrictName() {
		return this.districtName;
	}

	public String getMobileNumber() {
		return this.mobileNumber;
	}

	public String getName() {
		return this.name;
	}

	public String getProviceCode() {
		return this.proviceCode;
	}

	public String getProviceName() {
		return this.proviceName;
	}

	public String getZipcode() {
		return this.zipcode;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public void setDefaultChecked(String defaultChecked) {
		this.defaultChecked = defaultChecked;
	}

	public void setDistrictCode(String districtCode) {
		this.districtCode = districtCode;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProviceCode(String proviceCode) {
		this.proviceCode = proviceCode;
	}

	public void setProviceName(String proviceName) {
		this.proviceName = proviceName;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
}

/*
 * Describes one promotion: name, description, images, a tag, a sale rate and rule text, targeting
 * fields for mall, store, brand, category, product and member levels, and two time windows.
 * Getters and setters pass values straight through, with no checks between related fields.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * 促销信息
 */
public class PromotionInfo extends Entity{
	private String address;
	private String brand;
	/**
	 * categoryCode and productCategoryCode are separate fields, and nothing keeps them in step.
	 */
	private String categoryCode;
	private String description;
	/**
	 * startTime and endTime form one window, while showStartTime and showEndTime form another.
	 * Nothing here compares the two windows or requires start to come before end.
	 */
	private long endTime;
	private String imageUrl;
	private String mall;
	/**
	 * memberCardLevel and memberLevel are independent Strings, and no ordering between levels is
	 * defined here.
	 */
	private String memberCardLevel;
	private String memberLevel;
	private String name;
	private String product;
	private String productCategoryCode;
	/**
	 * The sale rate is a float and saleRule is free text. Nothing here applies the rate to a
	 * price, and this code does not fix the scale of the rate.
	 */
	private float saleRate;
	private String saleRule;
	private long showEndTime;
	private long showStartTime;
	private String smallImageUrl;
	/**
	 * An unset sortOrder reads as 0, the same as a promotion that was given 0 explicitly.
	 */
	private int sortOrder;
	private long startTime;
	private String store;
	private String tag;
	
	public String getAddress() {
		return address;
	}
	public String getBrand() {
		return brand;
	}
	public String getCategoryCode() {
		return categoryCode;
	}
	public String getDescription() {
		return description;
	}
	public long getEndTime() {
		return endTime;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getMall() {
		return mall;
	}
	public String getMemberCardLevel() {
		return memberCardLevel;
	}
	public String getMemberLevel() {
		return memberLevel;
	}
	public String getName() {
		return name;
	}
	public String getProduct() {
		return product;
	}
	public String getProductCategoryCode() {
		return productCategoryCode;
	}
	public float getSaleRate() {
		return saleRate;
	}
	public String getSaleRule() {
		return saleRule;
	}
	/**
	 * Returns 0 until it is set, so an unset window bound cannot be told apart from a bound of 0.
	 */
	public long getShowEndTime() {
		return showEndTime;
	}
	public long getShowStartTime() {
		return showStartTime;
	}
	public String getSmallImageUrl() {
		return smallImageUrl;
	}
	public int getSortOrder() {
		return sortOrder;
	}
	public long getStartTime() {
		return startTime;
	}
	public String getStore() {
		return store;
	}
	public String getTag() {
		return tag;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setMall(String mall) {
		this.mall = mall;
	}
	public void setMemberCardLevel(String memberCardLevel) {
		this.memberCardLevel = memberCardLevel;
	}
	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setProduct(String product) {
		this.product = product;
	}
	public void setProductCategoryCode(String productCategoryCode) {
		this.productCategoryCode = productCategoryCode;
	}
	public void setSaleRate(float saleRate) {
		this.saleRate = saleRate;
	}
	public void setSaleRule(String saleRule) {
		this.saleRule = saleRule;
	}
	public void setShowEndTime(long showEndTime) {
		this.showEndTime = showEndTime;
	}
	public void setShowStartTime(long showStartTime) {
		this.showStartTime = showStartTime;
	}
	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}
	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public void setStore(String store) {
		this.store = store;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}

}

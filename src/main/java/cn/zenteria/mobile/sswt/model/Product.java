/*
 * Carries one product listing: titles, images, brand and category text, prices and fees, stock and
 * sales counts, start and end times, flags such as canBuy or multiSpec, and the list of per-entry
 * ItemSKUInfo objects. Every getter returns its field as stored and every setter overwrites it
 * without validation, so related values such as canBuy and totalRemainingStock are independent and
 * can disagree. The fields items, collectCount and attention are initialized explicitly to null, 0
 * and false, which match the Java defaults.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

import java.util.List;

public class Product extends Entity {

	private static final long serialVersionUID = -1642108602379268759L;
	private int allSoldQty;
	private String brandName;
	private boolean canBuy;
	private String categoryCodeList;
	private String categoryNameList;
	private String channel;
	private boolean competitive;
	private String description;
	/**
	 * Start and end times are raw longs, and nothing here checks that endTime follows startTime or
	 * compares either one with the current time.
	 */
	private long endTime;
	private String erpCode;
	private double expressFee;
	private boolean favoritable;
	/**
	 * The first entry's prices are floats while expressFee, postFee and score are doubles. A float
	 * keeps about seven significant digits, so a price of 12345.67 widens to 12345.669921875 as a
	 * double. Nothing here keeps these two values in line with the items list.
	 */
	private float firstItemSalesPrice;
	private float firstItemStandardPrice;
	private boolean hasInvoice;
	private boolean hasWarranty;
	private String imageUrl;
	private String itemPropName1;
	private String itemPropName2;
	/**
	 * Each value name list is a single String, and any splitting into separate values is left to
	 * callers.
	 */
	private String itemPropValueNameList1;
	private String itemPropValueNameList2;
	private String location;
	private String logisticsType;
	private String logisticsTypeName;
	private String mainImageUrl;
	private String material;
	private boolean multiSpec;
	private boolean newable;
	private String organizationCode;
	private double postFee;
	private String productNo;
	private String props;
	private boolean recommended;
	private String releaseType;
	/**
	 * The purchase limit is an int here, while OrderProduct keeps its restriction as a double.
	 */
	private int restriction;
	private double score;

	private boolean sellPromise;
	private String smallImageUrl;
	private int sortOrder;
	private long startTime;
	private String status;
	private String subtitle;
	private boolean timing;
	private String title;
	/**
	 * Total stock is a float rather than an int, and it is stored independently of the stock held
	 * in items.
	 */
	private float totalRemainingStock;
	private String unitName;
	private double weight;
	/**
	 * These are public instance fields, not static constants, so each Product holds its own copy
	 * and reading them needs an instance. The status field is a free String that nothing here
	 * restricts to these two values.
	 */
	public String STATUS_NORMAL = "NORMAL";
	public String STATUS_SUSPEND = "SUSPEND";

	/**
	 * Stays null until setItems is called, so callers of getItems must handle null as well as an
	 * empty list.
	 */
	private List<ItemSKUInfo> items = null;

	/**
	 * 收藏数量
	 */
	private int collectCount = 0;
	/**
	 * 是否已经关注
	 */
	private boolean attention = false;

	public int getAllSoldQty() {
		return allSoldQty;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getCategoryCodeList() {
		return categoryCodeList;
	}

	public String getCategoryNameList() {
		return categoryNameList;
	}

	public String getChannel() {
		return channel;
	}

	public int getCollectCount() {
		return collectCount;
	}

	public String getDescription() {
		return description;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getErpCode() {
		return erpCode;
	}

	public double getExpressFee() {
		return expressFee;
	}

	public float getFirstItemSalesPrice() {
		return firstItemSalesPrice;
	}

	public float getFirstItemStandardPrice() {
		return firstItemStandardPrice;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getItemPropName1() {
		return itemPropName1;
	}

	public String getItemPropName2() {
		return itemPropName2;
	}

	public String getItemPropValueNameList1() {
		return itemPropValueNameList1;
	}

	public String getItemPropValueNameList2() {
		return itemPropValueNameList2;
	}

	/**
	 * Returns the stored list itself, so any change a caller makes to it shows up in this Product.
	 */
	public List<ItemSKUInfo> getItems() {
		return items;
	}

	public String getLocation() {
		return location;
	}

	public String getLogisticsType() {
		return logisticsType;
	}

	public String getLogisticsTypeName() {
		return logisticsTypeName;
	}

	public String getMainImageUrl() {
		return mainImageUrl;
	}

	public String getMaterial() {
		return material;
	}

	public String getOrganizationCode() {
		return organizationCode;
	}

	public double getPostFee() {
		return postFee;
	}

	public String getProductNo() {
		return productNo;
	}

	public String getProps() {
		return props;
	}

	public String getReleaseType() {
		return releaseType;
	}

	/**
	 * Returns 0 when it was never set, and nothing here tells a limit of 0 apart from an unset
	 * one.
	 */
	public int getRestriction() {
		return restriction;
	}

	public double getScore() {
		return score;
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

	public String getStatus() {
		return status;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}

	public float getTotalRemainingStock() {
		return totalRemainingStock;
	}

	public String getUnitName() {
		return unitName;
	}

	public double getWeight() {
		return weight;
	}

	/**
	 * attention and collectCount change only through their setters; nothing here adjusts the count
	 * when attention changes.
	 */
	public boolean isAttention() {
		return attention;
	}

	/**
	 * Returns the stored flag only; it is not derived from status, stock or the start and end
	 * times.
	 */
	public boolean isCanBuy() {
		return canBuy;
	}

	public boolean isCompetitive() {
		return competitive;
	}

	public boolean isFavoritable() {
		return favoritable;
	}

	public boolean isHasInvoice() {
		return hasInvoice;
	}

	public boolean isHasWarranty() {
		return hasWarranty;
	}

	/**
	 * Returns the stored flag only; nothing here compares it with the number of entries in items.
	 */
	public boolean isMultiSpec() {
		return multiSpec;
	}

	public boolean isNewable() {
		return newable;
	}

	public boolean isRecommended() {
		return recommended;
	}

	public boolean isSellPromise() {
		return sellPromise;
	}

	public boolean isTiming() {
		return timing;
	}

	public void setAllSoldQty(int allSoldQty) {
		this.allSoldQty = allSoldQty;
	}

	public void setAttention(boolean attention) {
		this.attention = attention;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setCanBuy(boolean canBuy) {
		this.canBuy = canBuy;
	}

	public void setCategoryCodeList(String categoryCodeList) {
		this.categoryCodeList = categoryCodeList;
	}

	public void setCategoryNameList(String categoryNameList) {
		this.categoryNameList = categoryNameList;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setCollectCount(int collectCount) {
		this.collectCount = collectCount;
	}

	public void setCompetitive(boolean competitive) {
		this.competitive = competitive;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setErpCode(String erpCode) {
		this.erpCode = erpCode;
	}

	public void setExpressFee(double expressFee) {
		this.expressFee = expressFee;
	}

	public void setFavoritable(boolean favoritable) {
		this.favoritable = favoritable;
	}

	public void setFirstItemSalesPrice(float firstItemSalesPrice) {
		this.firstItemSalesPrice = firstItemSalesPrice;
	}

	public void setFirstItemStandardPrice(float firstItemStandardPrice) {
		this.firstItemStandardPrice = firstItemStandardPrice;
	}

	public void setHasInvoice(boolean hasInvoice) {
		this.hasInvoice = hasInvoice;
	}

	public void setHasWarranty(boolean hasWarranty) {
		this.hasWarranty = hasWarranty;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setItemPropName1(String itemPropName1) {
		this.itemPropName1 = itemPropName1;
	}

	public void setItemPropName2(String itemPropName2) {
		this.itemPropName2 = itemPropName2;
	}

	public void setItemPropValueNameList1(String itemPropValueNameList1) {
		this.itemPropValueNameList1 = itemPropValueNameList1;
	}

	public void setItemPropValueNameList2(String itemPropValueNameList2) {
		this.itemPropValueNameList2 = itemPropValueNameList2;
	}

	/**
	 * Keeps the given reference, so later changes the caller makes to that list are seen here.
	 * Passing null returns the field to its unset state.
	 */
	public void setItems(List<ItemSKUInfo> items) {
		this.items = items;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setLogisticsType(String logisticsType) {
		this.logisticsType = logisticsType;
	}

	public void setLogisticsTypeName(String logisticsTypeName) {
		this.logisticsTypeName = logisticsTypeName;
	}

	public void setMainImageUrl(String mainImageUrl) {
		this.mainImageUrl = mainImageUrl;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public void setMultiSpec(boolean multiSpec) {
		this.multiSpec = multiSpec;
	}

	public void setNewable(boolean newable) {
		this.newable = newable;
	}

	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	public void setPostFee(double postFee) {
		this.postFee = postFee;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public void setProps(String props) {
		this.props = props;
	}

	public void setRecommended(boolean recommended) {
		this.recommended = recommended;
	}

	public void setReleaseType(String releaseType) {
		this.releaseType = releaseType;
	}

	public void setRestriction(int restriction) {
		this.restriction = restriction;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public void setSellPromise(boolean sellPromise) {
		this.sellPromise = sellPromise;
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

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTiming(boolean timing) {
		this.timing = timing;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Accepts any float, including negative or fractional values, unchanged.
	 */
	public void setTotalRemainingStock(float totalRemainingStock) {
		this.totalRemainingStock = totalRemainingStock;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}
}

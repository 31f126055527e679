/*
 * Holds the full detail of one competitive product as a plain data carrier. It covers schedule
 * times, titles and three image paths, yes/no flags, category and brand text, and logistics
 * fields. It also carries an SKU list, first-SKU prices and up to three SKU catalog name and
 * property list pairs. The class extends Entity from the remote response library and adds no logic
 * of its own. Each getter returns its field and each setter stores the argument unchanged, so
 * nothing here checks ranges, nulls or whether fields agree with one another.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

import java.util.List;

/**
 * 竞品详情信息实体类
 *
 */
public class CompetitiveDetailInfo extends Entity{
	/**
	 * Fixed serialization version id; Java serialization compares it when reading an instance
	 * back, so changing it makes data written under the old value unreadable.
	 */
	private static final long serialVersionUID = 3567424873832401709L;
	
	/**
	 * Held as a raw long with no unit or time base enforced here, and it starts at 0 until set.
	 */
	private long startTime;//开始时间
	/**
	 * Nothing relates this to startTime, so an end earlier than the start is accepted as is.
	 */
	private long endTime;//结束时间
	/**
	 * Like the other String fields in this class, this stays null until its setter runs, so
	 * readers must handle null.
	 */
	private String title = null;// 标题
	private String subtitle = null; // 二标题
	private String imageUrl = null; // 图片路径
	private String smallImageUrl = null; // 小图路径
	private String mainImageUrl = null; // 大图路径
	/**
	 * Starts at 0, so an unset weight reads the same as a real weight of zero.
	 */
	private float weight = 0;// 重量
	/**
	 * Starts false and only changes through setFavoritable.
	 */
	private boolean favoritable = false; // 收藏标记（false：未收藏，true：已收藏）
	/**
	 * The one field in this block without an explicit initializer; as an object field it still
	 * starts as null.
	 */
	private String categoryCodeListnull;
	private String categoryNameListn = null; // 产品分类描述
	private String organizationCode= null; // 机构代码，根据供应商来说明品牌机构代码
	private String organizationName= null; // 品牌名称
	private String location= null; // 产地,产地代码
	/**
	 * Carries no inline description and is stored as an unchecked string like its neighbours.
	 */
	private String unitName = null;
	private String sortOrder= null; // 排序号
	private boolean hasInvoice = false;// 是否有发票
	private boolean hasWarranty = false; // 是否有保修
	private boolean sellPromise = false; // 是否有售后保证
	private String props = null; // 产品属性
	private String description = null; // 商品描述
	private String releaseType = null; // 上下架类型
	/**
	 * A float, so fractional values such as 1.5 are accepted, and an unset value reads as 0.
	 */
	private float restriction = 0; // 限购数量
	private String brandName = null; // 品牌名称
	private String productNo= null; //商家编码，即产品编码
	/**
	 * Stored independently of productNo; nothing here ties the two codes together.
	 */
	private String erpCode= null; //ERP编码，即货号
	/**
	 * Any string is accepted; the two values named in the comment are not enforced.
	 */
	private String status = null; // 产品状态（NORMAL：普通状态，PROMOTION：推广状态）。
	

	/**
	 * This and the following flags all start false until a setter changes them.
	 */
	private boolean timing = false; // 定时上架
	private boolean competitive = false; // 竞品
	private boolean newable = false; // 新品
	private boolean recommended = false; // 推荐
	private boolean canBuy = false; // 能否购买
	/**
	 * Set independently of itemSKUs, so a true flag does not guarantee a non-empty list.
	 */
	private boolean multiSpec = false; // 多规格（SKU信息嵌套该字段）
	private float score = 0; // 评分
	private String logisticsType = null; // 物流类型
	private String logisticsTypeName = null; // 物流类型
	/**
	 * Null until setItemSKUs is called.
	 */
	private List<ItemSKUInfo> itemSKUs = null; // SKU列表
	
	/**
	 * Starts at 0, as do the two price fields below.
	 */
	private float totalRemainingStock= 0; // 套餐总数量
	private float firstSKUSelling= 0; // 馋嘴豆
	/**
	 * Stored apart from firstSKUSelling, so no difference or discount is derived here.
	 */
	private float firstSKUPrice= 0; // 原价
	/**
	 * Each numbered catalog name goes with the property list of the same number; any of the three
	 * pairs may remain null because no setter is required.
	 */
	private String skuCatalogName1= null; // 属性1名称
	private String skuPropertyNameList1= null; // 属性值1列表名称，多个使用竖线隔开
	private String skuCatalogName2= null; // 属性2名称
	private String skuPropertyNameList2= null; // 属性值2列表名称，多个使用竖线隔开
	private String skuCatalogName3= null; // 属性3名称
	private String skuPropertyNameList3= null; // 属性值3列表名称，多个使用竖线隔开
	
	public String getBrandName() {
		return brandName;
	}
	/**
	 * The accessor keeps the field's name exactly, so renaming the field without the accessor
	 * splits the bean property in two.
	 */
	public String getCategoryCodeListnull() {
		return categoryCodeListnull;
	}
	public String getCategoryNameListn() {
		return categoryNameListn;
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
	public float getFirstSKUPrice() {
		return firstSKUPrice;
	}
	public float getFirstSKUSelling() {
		return firstSKUSelling;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	/**
	 * Returns the stored list reference itself, so changes made through it alter this object's
	 * list.
	 */
	public List<ItemSKUInfo> getItemSKUs() {
		return itemSKUs;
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
	public String getOrganizationCode() {
		return organizationCode;
	}
	public String getOrganizationName() {
		return organizationName;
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
	public float getRestriction() {
		return restriction;
	}
	public float getScore() {
		return score;
	}
	public String getSkuCatalogName1() {
		return skuCatalogName1;
	}
	public String getSkuCatalogName2() {
		return skuCatalogName2;
	}
	public String getSkuCatalogName3() {
		return skuCatalogName3;
	}
	public String getSkuPropertyNameList1() {
		return skuPropertyNameList1;
	}
	public String getSkuPropertyNameList2() {
		return skuPropertyNameList2;
	}
	public String getSkuPropertyNameList3() {
		return skuPropertyNameList3;
	}
	public String getSmallImageUrl() {
		return smallImageUrl;
	}
	public String getSortOrder() {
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
	public float getWeight() {
		return weight;
	}
	/**
	 * Boolean accessors use the is prefix, which for hasInvoice gives isHasInvoice.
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
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public void setCanBuy(boolean canBuy) {
		this.canBuy = canBuy;
	}
	/**
	 * Stores the value exactly as given, null included.
	 */
	public void setCategoryCodeListnull(String categoryCodeListnull) {
		this.categoryCodeListnull = categoryCodeListnull;
	}
	public void setCategoryNameListn(String categoryNameListn) {
		this.categoryNameListn = categoryNameListn;
	}
	public void setCompetitive(boolean competitive) {
		this.competitive = competitive;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * Accepts any long, including 0 or a value below startTime.
	 */
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setErpCode(String erpCode) {
		this.erpCode = erpCode;
	}

	public void setFavoritable(boolean favoritable) {
		this.favoritable = favoritable;
	}

	public void setFirstSKUPrice(float firstSKUPrice) {
		this.firstSKUPrice = firstSKUPrice;
	}

	public void setFirstSKUSelling(float firstSKUSelling) {
		this.firstSKUSelling = firstSKUSelling;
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

	/**
	 * Keeps the caller's list reference without copying, so later edits to that list show up here.
	 */
	public void setItemSKUs(List<ItemSKUInfo> itemSKUs) {
		this.itemSKUs = itemSKUs;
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

	public void setMultiSpec(boolean multiSpec) {
		this.multiSpec = multiSpec;
	}

	public void setNewable(boolean newable) {
		this.newable = newable;
	}

	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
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

	/**
	 * Takes negative or fractional values without complaint, since no check is made.
	 */
	public void setRestriction(float restriction) {
		this.restriction = restriction;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public void setSellPromise(boolean sellPromise) {
		this.sellPromise = sellPromise;
	}

	public void setSkuCatalogName1(String skuCatalogName1) {
		this.skuCatalogName1 = skuCatalogName1;
	}

	public void setSkuCatalogName2(String skuCatalogName2) {
		this.skuCatalogName2 = skuCatalogName2;
	}

	public void setSkuCatalogName3(String skuCatalogName3) {
		this.skuCatalogName3 = skuCatalogName3;
	}

	public void setSkuPropertyNameList1(String skuPropertyNameList1) {
		this.skuPropertyNameList1 = skuPropertyNameList1;
	}

	public void setSkuPropertyNameList2(String skuPropertyNameList2) {
		this.skuPropertyNameList2 = skuPropertyNameList2;
	}

	public void setSkuPropertyNameList3(String skuPropertyNameList3) {
		this.skuPropertyNameList3 = skuPropertyNameList3;
	}

	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}


	/**
	 * No check against endTime is made when storing.
	 */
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
	 * Any float is stored, including negative values.
	 */
	public void setTotalRemainingStock(float totalRemainingStock) {
		this.totalRemainingStock = totalRemainingStock;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	/**
	 * Stored as given with no unit or range check.
	 */
	public void setWeight(float weight) {
		this.weight = weight;
	}
	
}

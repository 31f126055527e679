/*
 * Holds the short listing form of a brand store: logo, name, initial-letter code, category, the
 * mall it is in, a display sort value and a combined brand and mall key. The Table annotation
 * hands the name t_store_table to the database library imported above.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.database.annotation.Table;
import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * 品牌商铺
 * 
 */

@Table(a = "t_store_table")
public class StoreInfo extends Entity {
	private static final long serialVersionUID = -4978277015086834670L;

	private String logoImageUrl = null; // 品牌logo图片
	private String name = null; // 名称
	private String nameFirstSpell = null; // 名称首字码
	private String categoryCode = null; // 品牌类型
	/**
	 * For brand B1 in mall M2 the combined key reads B1_M2. Nothing in this class builds or splits
	 * that key, so callers must keep that layout.
	 */
	private String brandIdMallId = null; // 是否是集团品牌(客户端保留字段，用于区分品牌直接所处不同商场) 集团品牌默认BrandId
											// （格式：BrandId_MallId）
	private String mallId=null;//所位于的商场
	private String sortOrder=null;//品牌显示排序
	

	public String getBrandIdMallId() {
		return brandIdMallId;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public String getLogoImageUrl() {
		return logoImageUrl;
	}

	public String getMallId() {
		return mallId;
	}

	public String getName() {
		return name;
	}

	public String getNameFirstSpell() {
		return nameFirstSpell;
	}

	public String getSortOrder() {
		return sortOrder;
	}

	public void setBrandIdMallId(String brandIdMallId) {
		this.brandIdMallId = brandIdMallId;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public void setLogoImageUrl(String logoImageUrl) {
		this.logoImageUrl = logoImageUrl;
	}

	public void setMallId(String mallId) {
		this.mallId = mallId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNameFirstSpell(String nameFirstSpell) {
		this.nameFirstSpell = nameFirstSpell;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

}

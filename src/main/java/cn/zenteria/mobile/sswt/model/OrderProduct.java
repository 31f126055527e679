/*
 * Carries one product choice for an order or cart: the inherited price, stock and property fields
 * plus count, channel, product id, logo, name, purchase limit and unit, with the table name
 * t_shopping_cart given through @Table. It is built either empty or from an ItemSKUInfo by way of
 * copy.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.database.annotation.Table;

/**
 * 订单 商品 SKU信息
 * 
 */

@Table(name = "t_shopping_cart")
public class OrderProduct extends ItemSKUInfo {

	private static final long serialVersionUID = 9114894361229067339L;
	/**
	 * 介质
	 */
	private String channel;
	/**
	 * 数量
	 */
	private int count;
	/**
	 * 商品ID
	 */
	private String productId;

	private String productLogo;
	/**
	 * 商品名称
	 */
	private String productName;
	/**
	 * 限购数量
	 */
	private double restriction;
	/**
	 * 单位
	 */
	private String unitName;

	public OrderProduct() {
	}

	/**
	 * Equivalent to calling copy on a fresh object; a null pd throws NullPointerException at its
	 * first getter call.
	 */
	public OrderProduct(ItemSKUInfo pd) {
		copy(pd);
	}

	/**
	 * Copies the sixteen values read from pd's getters through the inherited setters. The fields
	 * declared in this class keep their previous values and must be set separately, and a second
	 * call overwrites the earlier copy.
	 */
	public void copy(ItemSKUInfo pd) {
		set_id(pd.get_id());
		setPropId1(pd.getPropId1());
		setPropId2(pd.getPropId2());
		setPropName1(pd.getPropName1());
		setPropName2(pd.getPropName2());
		setPropValueId1(pd.getPropValueId1());
		setPropValueId2(pd.getPropValueId2());
		setPropValueName1(pd.getPropValueName1());
		setPropValueName2(pd.getPropValueName2());
		setRemainingStock(pd.getRemainingStock());
		setSalesPrice(pd.getSalesPrice());
		setSoldQty(pd.getSoldQty());
		setSortOrder(pd.getSortOrder());
		setStandardPrice(pd.getStandardPrice());
		setStock(pd.getStock());
		setId(pd.getId());
	}

	public String getChannel() {
		return channel;
	}

	public int getCount() {
		return count;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductLogo() {
		return productLogo;
	}

	public String getProductName() {
		return productName;
	}

	public double getRestriction() {
		return restriction;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductLogo(String productLogo) {
		this.productLogo = productLogo;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * restriction is a double here while count is an int.
	 */
	public void setRestriction(double restriction) {
		this.restriction = restriction;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
}

/*
 * Holds one card product listing for display. It has a title, a small image, the first item's
 * sales and standard prices, two name and value property slots, newable and recommended markers, a
 * sort key and the remaining stock. Every field, including prices and stock, is a String with a
 * plain getter and setter, so any numeric use needs parsing by the caller.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class CardProduct extends Entity {
	private static final long serialVersionUID = 7080023909632332107L;
	/**
	 * Prices are text; parsing them with Double.parseDouble throws NullPointerException on null
	 * and NumberFormatException on text such as "" or "12.00元".
	 */
	private String firstItemSalesPrice;
	private String firstItemStandardPrice;
	/**
	 * There are exactly two property name slots and two value slots, numbered 1 and 2; a third
	 * property has nowhere to go.
	 */
	private String itemPropName1;
	private String itemPropName2;
	private String itemPropValueString1;
	private String itemPropValueString2;
	/**
	 * newable and recommended are Strings here, unlike BrandInfo's boolean recommended, so callers
	 * must compare their text and handle null.
	 */
	private String newable;
	private String recommended;
	private String smallImageUrl;
	/**
	 * A String sort key, so "10" orders before "9" in a text comparison.
	 */
	private String sortOrder;
	private String title;
	/**
	 * Stock is text as well, so a check such as stock > 0 needs parsing first and must cope with
	 * null or non-numeric values.
	 */
	private String totalRemainingStock;

	public String getFirstItemSalesPrice()
	{
		return this.firstItemSalesPrice;
	}

	public String getFirstItemStandardPrice()
	{
		return this.firstItemStandardPrice;
	}

	public String getItemPropName1()
	{
		return this.itemPropName1;
	}

	public String getItemPropName2()
	{
		return this.itemPropName2;
	}

	public String getItemPropValueString1()
	{
		return this.itemPropValueString1;
	}

	public String getItemPropValueString2()
	{
		return this.itemPropValueString2;
	}

	public String getNewable()
	{
		return this.newable;
	}

	public String getRecommended()
	{
		return this.recommended;
	}

	public String getSmallImageUrl()
	{
		return this.smallImageUrl;
	}

	public String getSortOrder()
	{
		return this.sortOrder;
	}

	public String getTitle()
	{
		return this.title;
	}

	public String getTotalRemainingStock()
	{
		return this.totalRemainingStock;
	}

	public void setFirstItemSalesPrice(String firstItemSalesPrice)
	{
		this.firstItemSalesPrice = firstItemSalesPrice;
	}

	public void setFirstItemStandardPrice(String firstItemStandardPrice)
	{
		this.firstItemStandardPrice = firstItemStandardPrice;
	}

	public void setItemPropName1(String itemPropName1)
	{
		this.itemPropName1 = itemPropName1;
	}

	public void setItemPropName2(String itemPropName2)
	{
		this.itemPropName2 = itemPropName2;
	}

	public void setItemPropValueString1(String itemPropValueString1)
	{
		this.itemPropValueString1 = itemPropValueString1;
	}

	public void setItemPropValueString2(String itemPropValueString2)
	{
		this.itemPropValueString2 = itemPropValueString2;
	}

	public void setNewable(String newable)
	{
		this.newable = newable;
	}

	public void setRecommended(String recommended)
	{
		this.recommended = recommended;
	}

	public void setSmallImageUrl(String smallImageUrl)
	{
		this.smallImageUrl = smallImageUrl;
	}

	public void setSortOrder(String sortOrder)
	{
		this.sortOrder = sortOrder;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setTotalRemainingStock(String totalRemainingStock)
	{
		this.totalRemainingStock = totalRemainingStock;
	}
}

/*
 * Holds one category row: its own code, its parent's code, a catalog code, a name and a sort key,
 * as Strings with plain getters and setters. The class carries the library's Table annotation with
 * "t_category" and has the same fields as the brand category class.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.database.annotation.Table;
import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * The string "t_category" on the library's Table annotation is the only difference from the brand
 * category class.
 */
@Table(a = "t_category")
public class CategoryInfo extends Entity {
	/**
	 * Shared with the other category classes; serialization matches this value together with the
	 * class name, so sharing it causes no conflict.
	 */
	private static final long serialVersionUID = 6923132566308569589L;
	private String catalogCode;
	private String name = null;
	private String categoryCode = null;
	private String parentCategoryCode = null;
	/**
	 * Text sort key: comparing "2" and "11" as Strings puts "11" first.
	 */
	private String sortOrder = null;

	public String getCatalogCode()
	{
		return this.catalogCode;
	}

	public String getCategoryCode()
	{
		return this.categoryCode;
	}

	public String getName()
	{
		return this.name;
	}

	public String getParentCategoryCode()
	{
		return this.parentCategoryCode;
	}

	public String getSortOrder()
	{
		return this.sortOrder;
	}

	public void setCatalogCode(String catalogCode)
	{
		this.catalogCode = catalogCode;
	}

	public void setCategoryCode(String categoryCode)
	{
		this.categoryCode = categoryCode;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setParentCategoryCode(String parentCategoryCode)
	{
		this.parentCategoryCode = parentCategoryCode;
	}

	public void setSortOrder(String sortOrder)
	{
		this.sortOrder = sortOrder;
	}
}

/*
 * Holds one brand category row: its own code, its parent's code, a catalog code, a display name
 * and a sort key. The class carries the library's Table annotation with "t_brand_category" and has
 * the same five fields as the t_category class, with plain getters and setters and no logic.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.database.annotation.Table;
import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * The library's Table annotation here carries "t_brand_category"; the other category classes carry
 * different strings.
 */
@Table(a = "t_brand_category")
public class BrandCategoryInfo extends Entity {
	/**
	 * The same number appears on the other category classes; serialization checks this value per
	 * class name, so the copies do not clash.
	 */
	private static final long serialVersionUID = 6923132566308569589L;
	private String catalogCode;
	private String name = null;
	private String categoryCode = null;
	private String parentCategoryCode = null;
	/**
	 * A String, so ordering by it compares text: "10" sorts before "9" unless the values are
	 * parsed as numbers first.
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

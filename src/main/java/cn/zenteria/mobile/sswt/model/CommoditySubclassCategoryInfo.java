/*
 * Holds one child category of CommodityCategoryInfo, with the same field names as its parent
 * class. The difference is that children here is a single String, not a list, so these two types
 * stop the tree at two levels. The class carries the library's Table annotation with
 * "t_subclass_category", and all its fields are Strings with plain getters and setters.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.database.annotation.Table;
import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * "t_subclass_category" is the string on this class's Table annotation, separate from the one on
 * the parent category class.
 */
@Table(a = "t_subclass_category")
public class CommoditySubclassCategoryInfo extends Entity {
	/**
	 * Same number as the other category classes; the JVM checks it per class, so the classes do
	 * not conflict.
	 */
	private static final long serialVersionUID = 6923132566308569589L;
	private String catalogCode;

	/**
	 * A String, not a list of objects; a third level of categories cannot be held as typed
	 * objects.
	 */
	private String children;

	private String deleted;

	private String imageUrl;
	private String name;
	private String parent;

	private String parentCategoryCode;

	private String recordStatus;

	private String categoryCode;

	/**
	 * Text sort key; compare numerically after parsing if "10" should follow "9".
	 */
	private String sortOrder;

	private String useSign;

	private String useflag;

	public String getCatalogCode()
	{
		return this.catalogCode;
	}

	public String getChildren()
	{
		return this.children;
	}

	public String getDeleted()
	{
		return this.deleted;
	}

	public String getImageUrl()
	{
		return this.imageUrl;
	}

	public String getName()
	{
		return this.name;
	}

	public String getParent()
	{
		return this.parent;
	}

	public String getParentCategoryCode()
	{
		return this.parentCategoryCode;
	}

	public String getRecordStatus()
	{
		return this.recordStatus;
	}

	public String getCategoryCode()
	{
		return this.categoryCode;
	}

	public String getSortOrder()
	{
		return this.sortOrder;
	}

	public String getUseSign()
	{
		return this.useSign;
	}

	public String getUseflag()
	{
		return this.useflag;
	}

	public void setCatalogCode(String catalogCode)
	{
		this.catalogCode = catalogCode;
	}

	public void setChildren(String children)
	{
		this.children = children;
	}

	public void setDeleted(String deleted)
	{
		this.deleted = deleted;
	}

	public void setImageUrl(String imageUrl)
	{
		this.imageUrl = imageUrl;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setParent(String parent)
	{
		this.parent = parent;
	}

	public void setParentCategoryCode(String parentCategoryCode)
	{
		this.parentCategoryCode = parentCategoryCode;
	}

	public void setRecordStatus(String recordStatus)
	{
		this.recordStatus = recordStatus;
	}

	public void setCategoryCode(String categoryCode)
	{
		this.categoryCode = categoryCode;
	}

	public void setSortOrder(String sortOrder)
	{
		this.sortOrder = sortOrder;
	}

	public void setUseSign(String useSign)
	{
		this.useSign = useSign;
	}

	public void setUseflag(String useflag)
	{
		this.useflag = useflag;
	}
}

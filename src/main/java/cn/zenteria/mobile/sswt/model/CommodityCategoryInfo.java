/*
 * Holds a top-level commodity category together with its children, which are
 * CommoditySubclassCategoryInfo objects. The two classes form a two-level tree. Apart from
 * children, the fields are Strings: codes, names, an image URL, a sort key and several status
 * markers. The class carries the library's Table annotation with "t_commodity_category" and has no
 * logic beyond its getters and setters.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.database.annotation.Table;
import cn.zenteria.mobile.library.remote.response.Entity;

import java.util.List;

@Table(a = "t_commodity_category")
public class CommodityCategoryInfo extends Entity {
	private static final long serialVersionUID = 6923132566308569589L;
	private String catalogCode;

	/**
	 * The setter stores the caller's list reference as is, so later changes to that list show up
	 * here, and null stays null rather than becoming an empty list.
	 */
	private List<CommoditySubclassCategoryInfo> children;

	/**
	 * deleted, recordStatus, useSign and useflag are Strings that are stored unchecked; callers
	 * must compare their text and handle null.
	 */
	private String deleted;

	private String imageUrl;
	private String name = null;
	/**
	 * parent is a String field separate from parentCategoryCode; the setters never set one from
	 * the other.
	 */
	private String parent;

	private String parentCategoryCode = null;

	private String recordStatus;

	private String categoryCode = null;

	/**
	 * A String, so ordering children or siblings by it is text order, where "10" comes before "9".
	 */
	private String sortOrder = null;

	private String useSign;

	private String useflag;

	public String getCatalogCode()
	{
		return this.catalogCode;
	}

	public List<CommoditySubclassCategoryInfo> getChildren()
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

	public void setChildren(List<CommoditySubclassCategoryInfo> children)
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

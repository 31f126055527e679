/*
 * Holds the data for one brand: its code, the category code it belongs to, names, contact details,
 * a description, a logo and three image URLs, two boolean flags and an integer sort order. The
 * class is a mutable bean with no logic. Boolean properties use is-prefixed getters, and every
 * other property uses a get-prefixed getter.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class BrandInfo extends Entity {
	private static final long serialVersionUID = -1696308092543118737L;
	private String brandCode;
	private String categoryCode;
	private String contactNumber;
	private String description;
	/**
	 * hot and recommended are primitives, so they read false until set and can never be null.
	 */
	private boolean hot;
	private String imageUrl;
	/**
	 * imageUrl, imageUrl1 and imageUrl2 are three independent slots; any of them may be null, and
	 * no setter moves values between them.
	 */
	private String imageUrl1;
	private String imageUrl2;
	private String logoImageUrl;
	private String name;
	/**
	 * Stored as given; nothing here derives it from name or keeps the two in step.
	 */
	private String nameFirstSpell;
	private boolean recommended;
	private String shortName;
	/**
	 * An int here, unlike the String sort keys in the category classes, so 9 sorts before 10 and
	 * an unset value reads 0.
	 */
	private int sortOrder;
	private String website;

	public String getBrandCode()
	{
		return this.brandCode;
	}

	public String getCategoryCode()
	{
		return this.categoryCode;
	}

	public String getContactNumber()
	{
		return this.contactNumber;
	}

	public String getDescription()
	{
		return this.description;
	}

	public String getImageUrl()
	{
		return this.imageUrl;
	}

	public String getImageUrl1()
	{
		return this.imageUrl1;
	}

	public String getImageUrl2()
	{
		return this.imageUrl2;
	}

	public String getLogoImageUrl()
	{
		return this.logoImageUrl;
	}

	public String getName()
	{
		return this.name;
	}

	public String getNameFirstSpell()
	{
		return this.nameFirstSpell;
	}

	public String getShortName()
	{
		return this.shortName;
	}

	public int getSortOrder()
	{
		return this.sortOrder;
	}

	public String getWebsite()
	{
		return this.website;
	}

	/**
	 * Boolean properties use the is prefix, so bean tools see this getter and setHot as the
	 * property "hot".
	 */
	public boolean isHot()
	{
		return this.hot;
	}

	public boolean isRecommended()
	{
		return this.recommended;
	}

	public void setBrandCode(String brandCode)
	{
		this.brandCode = brandCode;
	}

	public void setCategoryCode(String categoryCode)
	{
		this.categoryCode = categoryCode;
	}

	public void setContactNumber(String contactNumber)
	{
		this.contactNumber = contactNumber;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setHot(boolean hot)
	{
		this.hot = hot;
	}

	public void setImageUrl(String imageUrl)
	{
		this.imageUrl = imageUrl;
	}

	public void setImageUrl1(String imageUrl1)
	{
		this.imageUrl1 = imageUrl1;
	}

	public void setImageUrl2(String imageUrl2)
	{
		this.imageUrl2 = imageUrl2;
	}

	public void setLogoImageUrl(String logoImageUrl)
	{
		this.logoImageUrl = logoImageUrl;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setNameFirstSpell(String nameFirstSpell)
	{
		this.nameFirstSpell = nameFirstSpell;
	}

	public void setRecommended(boolean recommended)
	{
		this.recommended = recommended;
	}

	public void setShortName(String shortName)
	{
		this.shortName = shortName;
	}

	public void setSortOrder(int sortOrder)
	{
		this.sortOrder = sortOrder;
	}

	public void setWebsite(String website)
	{
		this.website = website;
	}
}

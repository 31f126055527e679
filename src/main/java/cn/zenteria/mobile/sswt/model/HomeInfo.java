/*
 * Groups home page data in one object: a plain list of advertisements plus two paged collections,
 * one of brands and one of chosen products, using PageEntity from the remote response library.
 * Fields start null until set, and setters keep the references they are given.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;
import cn.zenteria.mobile.library.remote.response.PageEntity;

import java.util.List;

/**
 * 首页信息实体类
 *
 */
public class HomeInfo extends Entity {

	private static final long serialVersionUID = 318810988565650L;
	/**
	 * A plain List, unlike the two PageEntity fields that follow.
	 */
	private List<AdvertisementInfo> advertisement;
	private PageEntity<BrandInfo> brandlist;
	private PageEntity<Product> productschosen;

	public List<AdvertisementInfo> getAdvertisement() {
		return advertisement;
	}

	public PageEntity<BrandInfo> getBrandlist() {
		return brandlist;
	}

	public PageEntity<Product> getProductschosen() {
		return productschosen;
	}

	public void setAdvertisement(List<AdvertisementInfo> advertisement) {
		this.advertisement = advertisement;
	}

	public void setBrandlist(PageEntity<BrandInfo> brandlist) {
		this.brandlist = brandlist;
	}

	public void setProductschosen(PageEntity<Product> productschosen) {
		this.productschosen = productschosen;
	}
	
}

/*
 * Category record extended with a list of items of type T, stored and returned as given.
 */
package cn.zenteria.mobile.sswt.model;

import java.util.List;

/**
 * 店铺分类及其下的店铺列表
 */
public class StoreListCategoryInfo<T> extends CategoryInfo {
	private static final long serialVersionUID = 6923132566308569590L;
	private List<T> items = null; // 分类下的店铺

	public List<T> getItems() {
		return items;
	}

	public void setItems(List<T> items) {
		this.items = items;
	}
}

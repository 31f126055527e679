/*
 * Gson type token for PageResponse<Product>, the favorites page response; the held activity is not
 * read here.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.Product;

import com.google.gson.reflect.TypeToken;

class FavoritesProductPageType extends TypeToken<PageResponse<Product>> {

	final FavoritesActivtiy activity;

	FavoritesProductPageType(FavoritesActivtiy activity) {
		this.activity = activity;
	}
}

/*
 * Gson type token whose getType() yields PageResponse<CardProduct>, so the generic type survives
 * erasure when the response is parsed.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.CardProduct;

import com.google.gson.reflect.TypeToken;

/**
 * 商品列表，分页返回
 */
class CardProductPageType extends TypeToken<PageResponse<CardProduct>> {

	/**
	 * Holds the fragment handed to the constructor.
	 */
	final MyLifeFragment myLifeFragment;

	CardProductPageType(MyLifeFragment myLifeFragment) {
		this.myLifeFragment = myLifeFragment;
	}
}

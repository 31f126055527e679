/*
 * Captures the generic type PageResponse<PromotionInfo> through Gson's TypeToken, so HttpClient
 * can parse a page of promotions for PromotionsPageCallback.
 */
package cn.zenteria.mobile.sswt.ui.promotions;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.PromotionInfo;

import com.google.gson.reflect.TypeToken;

/**
 * 按分类获取促销列表
 */
class PromotionsPageTypeToken extends TypeToken<PageResponse<PromotionInfo>> {

	private final PromotionsActivity activity;
	
	PromotionsPageTypeToken(PromotionsActivity activity) {
		this.activity = activity;
	}   
}

/*
 * Subclasses Gson's TypeToken to capture the generic type EntityResponse<PromotionInfo>, which
 * getType hands to HttpClient so it can parse the promotion detail response.
 */
package cn.zenteria.mobile.sswt.ui.promotions;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.PromotionInfo;

import com.google.gson.reflect.TypeToken;

/**
 * 根据促销ID获取促销详细信息
 */
class PromotionDetailTypeToken extends TypeToken<EntityResponse<PromotionInfo>> {

	private final PromotionDetailActivity activity;
	
	PromotionDetailTypeToken(PromotionDetailActivity activity) {
		this.activity = activity;
	} 
}

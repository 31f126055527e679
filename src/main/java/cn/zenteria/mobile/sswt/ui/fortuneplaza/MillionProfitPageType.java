/*
 * Gives Gson the full generic type PageResponse<MillionProfitInfo>, captured from this subclass's
 * superclass, so a page response can be deserialized with its element type.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.MillionProfitInfo;

import com.google.gson.reflect.TypeToken;

/**
 * 自定义PageResponse的TypeToken
 * 
 * @see TypeToken
 */
class MillionProfitPageType extends TypeToken<PageResponse<MillionProfitInfo>> {

	final MillionIncomeDetailedActivtiy activity;

	MillionProfitPageType(MillionIncomeDetailedActivtiy activity) {
		this.activity = activity;
	}
}

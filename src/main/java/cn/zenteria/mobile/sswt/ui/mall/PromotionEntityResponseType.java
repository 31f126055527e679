/*
 * Gives Gson the full generic type EntityResponse of PromotionInfo for parsing the detail
 * response. This works because TypeToken reads the type argument from its subclass declaration,
 * which erasure would otherwise drop.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.PromotionInfo;

import com.google.gson.reflect.TypeToken;

/**
 * <ul>
 * 详情请求响应类型：用于将JSON串转换为实体对象；
 * </ul>
 */
class PromotionEntityResponseType extends TypeToken<EntityResponse<PromotionInfo>> {

    /**
     * @param activity
     *            构建指示器，用于指示获取响应的宿主；
     */
    PromotionEntityResponseType(final MarketEventsDetailActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 用于指示页面请求的宿主;
     */
    final MarketEventsDetailActivity activity;

}

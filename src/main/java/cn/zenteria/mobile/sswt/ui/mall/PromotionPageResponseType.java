/*
 * Gives Gson the full generic type PageResponse of PromotionInfo for parsing list responses, by
 * keeping the type argument in a TypeToken subclass.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.PromotionInfo;

import com.google.gson.reflect.TypeToken;

/**
 * <ul>
 * 服务器端响应列表数据的类型
 * </ul>
 */
class PromotionPageResponseType extends TypeToken<PageResponse<PromotionInfo>> {

    /**
     * 构建一个用于指示事件处理所在宿主的指示器；
     * 
     * @param activity
     */
    PromotionPageResponseType(final MarketEventsActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 模块活动界面；
     */
    final MarketEventsActivity activity;

}

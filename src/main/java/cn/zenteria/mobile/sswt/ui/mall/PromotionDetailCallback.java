/*
 * Handles the result of the promotion detail request for the detail activity. The progress dialog
 * is closed first, then either the promotion is shown and its layout made visible, or the error
 * message is toasted.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import android.view.View;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.PromotionInfo;

/**
 * 详情业务请求回调处理；
 */
class PromotionDetailCallback implements EntityCallback<PromotionInfo> {

    /**
     * @param activity
     *            构建一个指示器，用于指示模块的宿主；
     */
    PromotionDetailCallback(final MarketEventsDetailActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 用于指示模块所在的活动界面；
     */
    final MarketEventsDetailActivity activity;

    @Override
    public void onResult(final Throwable e, final long id,
            final EntityResponse<PromotionInfo> response) {
        // Closing the dialog before branching means it goes away on both success and failure.
        activity.dismissProgressDialog();
        // 处理请求的相应信息；
        if (e == null) {
            // 显示详情；
            activity.showPromotion(response.getObject());
            // 显示详情布局；
            activity.findViewById(R.id.market_events_detail_layout).setVisibility(View.VISIBLE);
        } else {
            // On failure the detail layout's visibility is not touched, so only the toast reports
            // the problem.
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}

/*
 * Receives the yield response for the share screen and shows the week, today and seven-day
 * annualized figures in the ShareFragment's labels. It also stores the same text in the share
 * fields, so the checkbox listeners can rebuild shareUrl from them. An error or an empty response
 * only shows a toast, after the loading indicator is hidden.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.TodayYieldInfo;

import java.text.DecimalFormat;

/**
 * 填充分享页的收益数据并生成默认分享文字
 */
class ShareYieldCallback implements EntityCallback<TodayYieldInfo> {
	
	final ShareFragment shareFragment;
	
	ShareYieldCallback(ShareFragment shareFragment){
		this.shareFragment = shareFragment;
	}
	
	@Override
	public void onResult(Throwable throwable, long operationId,
			EntityResponse<TodayYieldInfo> response) {
		// This runs first, so the indicator goes away on success and on failure alike.
		shareFragment.hideLoading();
		if (throwable != null) {
			Toast.makeText(shareFragment.getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			if (response.getObject() != null) {
				TodayYieldInfo yieldInfo= response.getObject();
				if (yieldInfo != null) {
					if (yieldInfo.getWeekProfit() != null) {
						// Double.valueOf throws on text that is not a number; the value is
						// formatted to two decimals, e.g. "0.5" becomes "0.50".
						double sumIncome = Double.valueOf((yieldInfo.getWeekProfit()));
						DecimalFormat df = new DecimalFormat("####0.00");
						String weekEarnings = df.format(sumIncome);
						shareFragment.weekGainText.setText(weekEarnings);
						shareFragment.shareSite = weekEarnings;
						// No trailing comma is added here, because the today part set below starts
						// with its own comma.
						shareFragment.shareText = "我的一周收益:"+shareFragment.shareSite;
					}
					if (yieldInfo.getTodayProfit() != null) {
						double totalpoint = Double.valueOf(yieldInfo.getTodayProfit());
						DecimalFormat df = new DecimalFormat("####0.00");
						String totalPointText = df.format(totalpoint);
						shareFragment.nowGainText.setText(totalPointText);
						shareFragment.shareSiteUrl = totalPointText;
						shareFragment.shareImagePath = ",我的当天收益:"+shareFragment.shareSiteUrl;
					}
					if (yieldInfo.getAvgProfit() != null) {
						// The value is treated as a fraction and shown as a percentage with four
						// decimals, e.g. "0.25" becomes "25.0000%".
						double data = Double.valueOf(yieldInfo.getAvgProfit()) * 100;
						DecimalFormat df = new DecimalFormat("####0.0000");
						String todayYieldStr = df.format(data);
						shareFragment.qiriYieldText.setText(todayYieldStr + "%");
						shareFragment.shareTitleText = todayYieldStr + "%";
						shareFragment.shareComment = ",七日年化收益:"+shareFragment.shareTitleText;
					}
					// All three labels are included, as the three boxes start ticked. A null
					// field leaves its value unchanged from any earlier state.
					shareFragment.shareUrl = "我的一周收益:" + shareFragment.shareSite+",我的当天收益:"+shareFragment.shareSiteUrl+",七日年化收益:"+shareFragment.shareTitleText;
				}

			} else {
				Toast.makeText(shareFragment.getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
			}
		}
	}

}

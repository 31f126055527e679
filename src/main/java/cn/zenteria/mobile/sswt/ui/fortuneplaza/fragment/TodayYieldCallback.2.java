/*
 * Fills the TodayYieldFragment's labels from a yield response: today's profit, seven-day
 * annualized yield, total points, the million-profit value, and week, previous-month and total
 * profit. Each figure is parsed from text, formatted to two or four decimals and set only when
 * present, so a null field leaves its label as it was. An error or an empty response only shows a
 * toast, after loading is hidden.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.TodayYieldInfo;

import java.text.DecimalFormat;

class TodayYieldCallback implements EntityCallback<TodayYieldInfo> {
	
	final TodayYieldFragment todayYieldFragment;
	
	TodayYieldCallback(TodayYieldFragment todayYieldFragment){
		this.todayYieldFragment = todayYieldFragment;
	}
	
	@Override
	public void onResult(Throwable throwable, long operationId,
			EntityResponse<TodayYieldInfo> response) {
		// This runs before any branch, so the loading indicator is dismissed whatever the outcome.
		todayYieldFragment.hideLoading();
		if (throwable != null) {
			Toast.makeText(todayYieldFragment.getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			if (response.getObject() != null) {
				TodayYieldInfo yieldInfo = response.getObject();
				if (yieldInfo != null) {
					if (yieldInfo.getTodayProfit() != null) {
						// Double.valueOf throws NumberFormatException on non-numeric text, and
						// nothing here catches it; a valid value such as "1.5" shows as "1.50".
						double todayprofit = Double.valueOf(yieldInfo.getTodayProfit());
						DecimalFormat df = new DecimalFormat("####0.00");
						String todayProfitStr = df.format(todayprofit);
						todayYieldFragment.todayYieldText.setText(todayProfitStr);
					}
					if (yieldInfo.getAvgProfit() != null) {
						// The value is multiplied by 100 and shown as a percent with four
						// decimals, e.g. "0.25" becomes "25.0000%".
						double data = Double.valueOf(yieldInfo.getAvgProfit()) * 100;
						DecimalFormat df = new DecimalFormat("####0.0000");
						String todayYieldStr = df.format(data);
						todayYieldFragment.qiriYieldText.setText(todayYieldStr + "%");
					}
					if (yieldInfo.getTotalPoint() != null) {
						double totalpoint = Double.valueOf(yieldInfo.getTotalPoint());
						DecimalFormat df = new DecimalFormat("####0.00");
						String totalPointText = df.format(totalpoint);
						todayYieldFragment.todayPointText.setText(totalPointText);
					}
					// This value uses four decimals rather than two, e.g. "1.2" shows as "1.2000".
					if (yieldInfo.getMillionProfit() != null) {
						double totalpoint = Double.valueOf(yieldInfo
								.getMillionProfit());
						DecimalFormat df = new DecimalFormat("####0.0000");
						String totalPointText = df.format(totalpoint);
						todayYieldFragment.thousandTimesText.setText(totalPointText);
					}
					if (yieldInfo.getWeekProfit() != null) {
						double sumIncome = Double.valueOf((yieldInfo
								.getWeekProfit()));
						DecimalFormat df = new DecimalFormat("####0.00");
						String weekEarnings = df.format(sumIncome);
						todayYieldFragment.weekEarningsText.setText(weekEarnings);
					}
					if (yieldInfo.getPreMonthProfit() != null) {
						double sumIncome = Double.valueOf((yieldInfo
								.getPreMonthProfit()));
						DecimalFormat df = new DecimalFormat("####0.00");
						String monthEarnings = df.format(sumIncome);
						todayYieldFragment.monthEarningsText.setText(monthEarnings);
					}
					if (yieldInfo.getTotalProfit() != null) {
						// Total profit uses the same two-decimal pattern as the week and month
						// figures.
						double data = Double.valueOf((yieldInfo.getTotalProfit()));
						DecimalFormat df = new DecimalFormat("####0.00");
						String totalProfit = df.format(data);
						todayYieldFragment.totalProfitText.setText(totalProfit);
					}
					// This value is stored as text in the totalPointValue field rather than set on
					// a label.
					if (yieldInfo.getAvgPreMonthMillionProfit() != null) {
						double sumIncome = Double.valueOf((yieldInfo
								.getAvgPreMonthMillionProfit()));
						DecimalFormat df = new DecimalFormat("####0.0000");
						todayYieldFragment.totalPointValue = df.format(sumIncome);
					}
				}
			} else {
				Toast.makeText(todayYieldFragment.getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
			}
		}
	}

}

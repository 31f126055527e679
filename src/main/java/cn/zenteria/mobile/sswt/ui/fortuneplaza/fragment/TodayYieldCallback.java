/*
 * Receives the income response for TodayYieldFragment and dismisses loading. On success it keeps
 * the raw value in totalPointValue and shows it with two decimals in todayPointText.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;

import java.text.DecimalFormat;

class TodayYieldCallback implements EntityCallback<String> {
	final TodayYieldFragment todayYieldFragment;

	TodayYieldCallback(TodayYieldFragment todayyieldfragment) {
		this.todayYieldFragment = todayyieldfragment;
	}

	@Override
	public void onResult(Throwable throwable, long l,
			EntityResponse<String> entityresponse) {
		// Dismissed first, so errors and empty results also clear the indicator.
		todayYieldFragment.dismissLoading();
		if (throwable != null) {
			// A duration of 0 is the value of Toast.LENGTH_SHORT.
			Toast.makeText(todayYieldFragment.getActivity(),
					throwable.getMessage(), 0).show();
		} else {
			if (entityresponse.getObject() != null) {
				// The raw string is kept for the thousand-times click, which sends it as the
				// "totalPoint" extra; for example, "12.3" is stored as is and shown as "12.30".
				todayYieldFragment.totalPointValue = entityresponse.getObject();

				DecimalFormat df = new DecimalFormat("####0.00");
				String valueText = df.format(Double.valueOf(entityresponse
						.getObject()));
				todayYieldFragment.todayPointText.setText(valueText);
			} else {
				Toast.makeText(todayYieldFragment.getActivity(), "暂无数据", 0)
						.show();
			}
		}
	}
}

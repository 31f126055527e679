/*
 * Shows point-conversion records in a ListView, one row per IntegralConversionInfo. Each row shows
 * the completion date, the score type converted into, the score type converted out of, and the
 * returned points. As in the other adapters here, each row's layout is inflated once and its four
 * text views are cached in a holder stored in the view's tag.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenteria.mobile.library.tools.DateUtil;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.IntegralConversionInfo;

import java.text.DecimalFormat;
import java.util.List;

public class IntegralConversionAdapter extends BaseAdapter {

	private FragmentActivity activity;
	private List<IntegralConversionInfo> items;

	public IntegralConversionAdapter(FragmentActivity activity, List<IntegralConversionInfo> list) {
		this.activity = activity;
		this.items = list;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IntegralConversionViewHolder holder;
		// A fresh row is inflated only when the list offers no recycled view. A recycled view
		// already carries its holder.
		if (convertView == null) {
			holder = new IntegralConversionViewHolder();
			convertView = LayoutInflater.from(activity)
					.inflate(R.layout.integral_conversion_list_item, null);
			holder.rollInView = (TextView) convertView
					.findViewById(R.id.integral_conversion_details_roll_in_tv);
			holder.rollOutView = (TextView) convertView
					.findViewById(R.id.integral_conversion_details_roll_out_tv);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.integral_conversion_details_time_tv);
			holder.moneyView = (TextView) convertView
					.findViewById(R.id.integral_conversion_details_money_tv);
			convertView.setTag(holder);
		} else {
			holder = (IntegralConversionViewHolder) convertView.getTag();
		}

		IntegralConversionInfo info = (IntegralConversionInfo) getItem(position);
		String timeAt;
		if (info != null) {
			// The date comes from getOverDate and is formatted as yyyy-MM-dd HH:mm:ss.
			timeAt = DateUtil.getFormatDateTime(info.getOverDate(),
					"yyyy-MM-dd HH:mm:ss");
			holder.timeView.setText(timeAt);
			// The roll-in and roll-out score types are shown as the strings the model returns.
			holder.rollInView.setText(info.getInScoreType());
			holder.rollOutView.setText(info.getOutScoreType());
			// The returned points are grouped by thousands and rounded to two decimals, so
			// 98765.432 shows as "98,765.43".
			DecimalFormat df = new DecimalFormat("###,###,##0.00");
			holder.moneyView.setText(df.format(info.getReturnPoint()));
		}
		return convertView;
	}
}

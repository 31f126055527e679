/*
 * Binds the activity's MillionProfitInfo list to rows showing a date and a daily profit, both held
 * as strings and parsed before formatting. Rows are recycled: a new row inflates the layout and
 * stores a MillionProfitViewHolder as its tag, and a reused row gets that holder back from the
 * tag.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenteria.mobile.library.tools.DateUtil;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MillionProfitInfo;

import java.text.DecimalFormat;
import java.util.List;

class MillionProfitAdapter extends BaseAdapter {

	private List<MillionProfitInfo> items = null;
	final MillionIncomeDetailedActivtiy activity;

	/**
	 * The adapter keeps the list reference it is given, so rows the activity appends to that list
	 * appear after notifyDataSetChanged.
	 */
	public MillionProfitAdapter(MillionIncomeDetailedActivtiy activity, MillionIncomeDetailedActivtiy millionIncomeDetailedActivtiy, List<MillionProfitInfo> items) {
		this.activity = activity;
		this.items = items;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MillionProfitViewHolder holder;
		if (convertView == null) {
			holder = new MillionProfitViewHolder(activity);
			convertView = LayoutInflater.from(activity).inflate(R.layout.million_incomeprofit_detailed_item, null);
			holder.timeText = (TextView) convertView.findViewById(R.id.yield_time);
			holder.dataText = (TextView) convertView.findViewById(R.id.yield_data);
			convertView.setTag(holder);
		} else {
			holder = (MillionProfitViewHolder) convertView.getTag();
		}

		MillionProfitInfo object = items.get(position);
		if (object != null) {
			// When a field is null, its text view is cleared.
			if (object.getTimeAt() != null) {
				// timeAt is parsed with Long.valueOf, so a non-numeric string throws
				// NumberFormatException here.
				String date =  DateUtil.getFormatDateTime(Long.valueOf(object.getTimeAt()), "yyyy-MM-dd");
				holder.timeText.setText(date);
			} else {
				holder.timeText.setText("");
			}
			if (object.getTodayProfit() != null) {
				// Example: "1234567.891" gives 1,234,567.8910 and "0.5" gives 0.5000, using the
				// default locale's separators.
				DecimalFormat df = new DecimalFormat("###,###,##0.0000"); // 千位用,隔开，保留四位小数
				holder.dataText.setText(df.format(Double.valueOf(object.getTodayProfit())));
			} else {
				holder.dataText.setText("");
			}

		}
		return convertView;
	}

}

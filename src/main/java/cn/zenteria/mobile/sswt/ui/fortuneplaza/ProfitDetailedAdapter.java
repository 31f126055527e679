/*
 * Binds the activity's ProfitDetailed list to rows showing a colored type label, a date and an
 * amount. Rows are recycled through a ProfitDetailedViewHolder stored as the view's tag, so every
 * field is set or cleared on each call. Otherwise a reused row would show values from an earlier
 * position.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenteria.mobile.library.tools.DateUtil;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.ProfitDetailed;

import java.text.DecimalFormat;
import java.util.List;

class ProfitDetailedAdapter extends BaseAdapter {

	/**
	 * The list reference is shared with the activity, so rows it appends show after
	 * notifyDataSetChanged.
	 */
	private List<ProfitDetailed> items = null;
	final ProfitDetailedActivtiy activity;

	public ProfitDetailedAdapter(ProfitDetailedActivtiy activity, ProfitDetailedActivtiy profitDetailedActivtiy, List<ProfitDetailed> items) {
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
		ProfitDetailedViewHolder holder;
		if (convertView == null) {
			holder = new ProfitDetailedViewHolder(activity);
			convertView = LayoutInflater.from(activity).inflate(R.layout.profit_detailed_item, null);
			holder.typeText = (TextView) convertView.findViewById(R.id.yield_type);
			holder.timeText = (TextView) convertView.findViewById(R.id.yield_time);
			holder.dataText = (TextView) convertView.findViewById(R.id.yield_data);
			convertView.setTag(holder);
		} else {
			holder = (ProfitDetailedViewHolder) convertView.getTag();
		}

		ProfitDetailed object = items.get(position);
		if (object != null) {
			// Cleared first because a recycled row may still hold a previous type label.
			holder.typeText.setText("");
			if (object.getPointType() != null) {
				// Only 充值, 消费 and 游戏 set the type text, each with its own color. Any other value,
				// or null, leaves typeText empty.
				if("充值".equals(object.getPointType())){
					holder.typeText.setText(object.getPointType());
					holder.typeText.setTextColor(activity.getResources().getColor(R.color.profit_detail_violet));
				}else if("消费".equals(object.getPointType())){
					holder.typeText.setText(object.getPointType());
					holder.typeText.setTextColor(activity.getResources().getColor(R.color.profit_detail_magenta));
				}else if("游戏".equals(object.getPointType())){
					holder.typeText.setText(object.getPointType());
					holder.typeText.setTextColor(activity.getResources().getColor(R.color.profit_detail_blue));
				}
			}
			// A null timeAt clears timeText.
			if (object.getTimeAt() != null) {
				// Long.valueOf throws NumberFormatException if timeAt is not a numeric string.
				String date =  DateUtil.getFormatDateTime(Long.valueOf(object.getTimeAt()), "yyyy-MM-dd");
				holder.timeText.setText(date);
			} else {
				holder.timeText.setText("");
			}
			if (object.getTodayProfit() != null) {
				// Example: "1234567.891" gives 1,234,567.89 and "0.5" gives 0.50, using the
				// default locale's separators.
				DecimalFormat df = new DecimalFormat("###,###,##0.00"); // 千位用,隔开，保留两位小数
				holder.dataText.setText(df.format(Double.valueOf(object.getTodayProfit())));
			} else {
				holder.dataText.setText("");
			}

		}
		return convertView;
	}

}

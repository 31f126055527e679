/*
 * Feeds a list of consumption records to a ListView, one row per MemberCrmInfo. Each row shows the
 * record's time, its total amount prefixed with a yuan sign, and its score. Rows use the
 * view-holder pattern: the row layout is inflated once, and its text views are cached in the row's
 * tag for later reuse.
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
import cn.zenteria.mobile.sswt.model.MemberCrmInfo;

import java.text.DecimalFormat;
import java.util.List;

public class ConsumeAccountAdapter extends BaseAdapter {
	private FragmentActivity activity;
	private List<MemberCrmInfo> items;

	public ConsumeAccountAdapter(FragmentActivity activity,
			List<MemberCrmInfo> list) {
		this.activity = activity;
		this.items = list;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ConsumeAccountViewHolder holder;
		// A null convertView means there is no recycled row. Otherwise the holder kept in the tag
		// is reused, which avoids repeating findViewById.
		if (convertView == null) {
			holder = new ConsumeAccountViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.consume_account_list_item, null);
			holder.moneyView = (TextView) convertView
					.findViewById(R.id.consume_account_money_textview);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.consume_account_timeAt_textview);
			holder.scoreView = (TextView) convertView
					.findViewById(R.id.consume_account_score_textview);
			convertView.setTag(holder);
		} else {
			holder = (ConsumeAccountViewHolder) convertView.getTag();
		}

		MemberCrmInfo info = (MemberCrmInfo) getItem(position);
		String timeAt;
		// A null entry is left unformatted.
		if (info != null) {
			timeAt = DateUtil.getFormatDateTime(info.getTimeAt(),
					"yyyy-MM-dd HH:mm:ss");
			holder.timeView.setText(timeAt);
			// The pattern groups thousands and keeps exactly two decimals with at least one
			// integer digit. For example, 1234.5 becomes "1,234.50" and 0.5 becomes "0.50".
			DecimalFormat df = new DecimalFormat("###,###,##0.00");
			holder.moneyView.setText("¥" + df.format(info.getTotalAmount()));

			// The score uses the same two-decimal grouped format as the amount.
			holder.scoreView.setText(df.format(info.getScore()));
		}
		return convertView;
	}
}

/*
 * Lists prepaid-account records in a ListView, one row per MemberCrmInfo. Each row shows the
 * record time, the flow number and a whole-number score. A row layout is inflated only when the
 * list offers no recycled view, and the holder saved in the tag spares later findViewById calls.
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

import java.util.List;

public class PrepaidAccountAdapter extends BaseAdapter {

	private FragmentActivity activity;
	private List<MemberCrmInfo> items;

	public PrepaidAccountAdapter(FragmentActivity activity, List<MemberCrmInfo> list) {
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
		PrepaidAccountViewHolder holder;
		// When no recycled row is available, the row is inflated and its views are cached.
		// Otherwise the cached holder is read from the tag.
		if (convertView == null) {
			holder = new PrepaidAccountViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.prepaid_account_list_item,
					null);
			holder.flowView = (TextView) convertView.findViewById(R.id.prepaid_account_sd_textview);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.prepaid_account_timeAt_textview);
			holder.scoreView = (TextView) convertView
					.findViewById(R.id.prepaid_account_score_textview);
			convertView.setTag(holder);
		} else {
			holder = (PrepaidAccountViewHolder) convertView.getTag();
		}

		MemberCrmInfo info = (MemberCrmInfo) getItem(position);
		String timeAt;
		if (info != null) {
			// The time is formatted as yyyy-MM-dd HH:mm:ss through DateUtil.
			timeAt = DateUtil.getFormatDateTime(info.getTimeAt(), "yyyy-MM-dd HH:mm:ss");
			holder.timeView.setText(timeAt);
			holder.flowView.setText(info.getFlowNum());
			// The cast drops the fraction toward zero, so 12.9 shows as "12" and -3.7 as "-3". No
			// decimal formatting is applied.
			int score = (int) info.getScore();
			holder.scoreView.setText(score + "");
		}
		return convertView;
	}
}

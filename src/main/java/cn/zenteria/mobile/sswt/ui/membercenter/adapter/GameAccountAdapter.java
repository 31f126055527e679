/*
 * Feeds game-account records to a ListView, one row per MemberCrmInfo. Each row shows when the
 * record happened, what the points were used for, and the score. The row layout is inflated only
 * when no recycled view is offered, and its three text views are kept in a holder stored as the
 * view's tag.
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

public class GameAccountAdapter extends BaseAdapter {
	private FragmentActivity activity;
	private List<MemberCrmInfo> items;

	public GameAccountAdapter(FragmentActivity activity,
			List<MemberCrmInfo> items) {
		this.activity = activity;
		this.items = items;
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
		GameAccountViewHolder holder;
		// Without a recycled row, a new one is inflated and its views are looked up once.
		// Otherwise the holder from the tag is reused.
		if (convertView == null) {
			holder = new GameAccountViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.game_account_list_item, null);
			holder.useView = (TextView) convertView
					.findViewById(R.id.game_account_use_textview);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.game_account_timeAt_textview);
			holder.scoreView = (TextView) convertView
					.findViewById(R.id.game_account_score_textview);
			convertView.setTag(holder);
		} else {
			holder = (GameAccountViewHolder) convertView.getTag();
		}

		MemberCrmInfo info = (MemberCrmInfo) getItem(position);
		String timeAt;
		if (info != null) {
			// The timestamp is rendered by DateUtil with the pattern yyyy-MM-dd HH:mm:ss.
			timeAt = DateUtil.getFormatDateTime(info.getTimeAt(),
					"yyyy-MM-dd HH:mm:ss");
			holder.timeView.setText(timeAt);
			holder.useView.setText(info.getUseFor());
			// The score gets thousands grouping and two decimals, so 2500 shows as "2,500.00".
			DecimalFormat df = new DecimalFormat("###,###,##0.00");
			holder.scoreView.setText(df.format(info.getScore()));
		}
		return convertView;
	}
}

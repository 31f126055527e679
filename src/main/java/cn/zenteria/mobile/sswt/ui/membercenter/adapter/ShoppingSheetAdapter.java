/*
 * Lists shopping sheets in a ListView, one row per MemberCrmInfo. Each row shows the date, the
 * mall name, the total amount with a yuan sign, and a whole-number score. Each row layout is
 * inflated once, and its four text views are cached in a holder kept as the view's tag.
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

public class ShoppingSheetAdapter extends BaseAdapter {
	private FragmentActivity activity;
	private List<MemberCrmInfo> items;

	public ShoppingSheetAdapter(FragmentActivity activity, List<MemberCrmInfo> list) {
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
		ShoppingSheetViewHolder holder;
		// A new row is inflated and its views are looked up only when no recycled view is passed
		// in.
		if (convertView == null) {
			holder = new ShoppingSheetViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.shopping_sheet_list_item,
					null);
			holder.mallView = (TextView) convertView
					.findViewById(R.id.shopping_sheet_mall_textView);
			holder.scoreView = (TextView) convertView
					.findViewById(R.id.shopping_sheet_score_textView);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.shopping_sheet_timeAt_textView);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.shopping_sheet_total_amount_textView);
			convertView.setTag(holder);
		} else {
			holder = (ShoppingSheetViewHolder) convertView.getTag();
		}

		MemberCrmInfo info = (MemberCrmInfo) getItem(position);
		String date;
		if (info != null) {
			// Unlike the other adapters, this one uses DateUtil.getFormatDate, which takes no
			// explicit pattern.
			date = DateUtil.getFormatDate(info.getTimeAt());
			holder.dateView.setText(date);
			// The amount is grouped by thousands with two decimals, so 1234.5 shows as
			// "¥1,234.50".
			DecimalFormat df = new DecimalFormat("###,###,##0.00");
			holder.amountView.setText("¥" + df.format(info.getTotalAmount()));
			
			// The score is cast to int, which drops any fraction, so 12.9 shows as "12".
			holder.scoreView.setText((int) info.getScore() + "");
			holder.mallView.setText(info.getMallName());
		}
		return convertView;
	}
}

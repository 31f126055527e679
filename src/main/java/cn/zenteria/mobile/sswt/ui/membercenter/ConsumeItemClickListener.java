/*
 * Turns a tap on a record row into a shop-details request that carries that record's id and total
 * amount, and ignores taps while the activity holds no records.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.zenteria.mobile.sswt.model.MemberCrmInfo;

class ConsumeItemClickListener implements OnItemClickListener {

	final ConsumeAccountActivtiy activity;

	ConsumeItemClickListener(ConsumeAccountActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.memberCrmInfos != null && activity.memberCrmInfos.size() > 0) {
			// Row positions are shifted down by one, so position 1 reads the first record at index
			// 0.
			MemberCrmInfo m = activity.memberCrmInfos.get(position - 1);
			activity.loadShopDetails(m.getId(), String.valueOf(m.getTotalAmount()));
		}
	}
}

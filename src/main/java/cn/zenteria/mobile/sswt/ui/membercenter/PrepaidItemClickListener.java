/*
 * Requests shop details for the tapped prepaid record, and ignores taps when no records are
 * loaded.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.zenteria.mobile.sswt.model.MemberCrmInfo;

class PrepaidItemClickListener implements OnItemClickListener {

	final PrepaidAccountActivtiy activity;

	PrepaidItemClickListener(PrepaidAccountActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.records != null && activity.records.size() > 0) {
			// Positions are offset by one, so position 1 selects the record at index 0.
			MemberCrmInfo m = activity.records.get(position - 1);
			activity.requestShopDetails(m.getId());
		}
	}
}

/*
 * Opens the detail screen for a tapped announcement and passes its title and description as intent
 * extras.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zenteria.mobile.sswt.model.AnnouncementInfo;
import cn.zenteria.mobile.sswt.ui.customerservice.MessageDetailActivity;

class AnnouncementItemClickListener implements AdapterView.OnItemClickListener {

	final MessageFragment fragment;

	AnnouncementItemClickListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表头部占据第一个位置
		AnnouncementInfo ai = (AnnouncementInfo)fragment.adapter.getItem(position - 1);
		Intent it = new Intent();
		// The keys title and description must match what MessageDetailActivity reads.
		it.putExtra("title", ai.getTitle());
		it.putExtra("description", ai.getDescription());
		it.setClass(fragment.getActivity(), MessageDetailActivity.class);
		fragment.startActivity(it);
	}

}

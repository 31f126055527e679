/*
 * Opens MissionDetailActivity for a tapped row of MissionActivity's list, choosing the screen mode
 * from the row's task status: NEW gives mission_wanted, EXECUTING mission_detail and FINISHED
 * mission_complete.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zenteria.mobile.sswt.ui.game.ballon.entity.MissionItemInfo;

class MissionItemClickListener implements AdapterView.OnItemClickListener {
	final MissionActivity activity;

	MissionItemClickListener(MissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// The item is fetched from missionAdapter by the clicked position; a status outside the
		// three handled ones adds no mission_state extra, yet the detail screen still opens.
		MissionItemInfo missionItem = (MissionItemInfo) activity.missionAdapter.getItem(position);
		// 根据当前任务项的状态来决定传递给MissionDetailActivity的参数
		if (missionItem.getTaskStatus().equals("NEW")) {
			intent.putExtra("mission_state", "mission_wanted");
		} else if (missionItem.getTaskStatus().equals("EXECUTING")) {
			intent.putExtra("mission_state", "mission_detail");
		} else if (missionItem.getTaskStatus().equals("FINISHED")) {
			intent.putExtra("mission_state", "mission_complete");
		}
		// 传递点击事件的position到MissionDetailActivity
		intent.putExtra("position", position);
		intent.setClass(activity, MissionDetailActivity.class);
		// startActivity is used, not startActivityForResult, so this list gets no result back.
		activity.startActivity(intent);
	}
}

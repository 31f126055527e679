/*
 * Row click handler for GameAccountActivtiy's list whose onItemClick body is empty, so tapping a
 * record has no effect.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class GameItemClickListener implements OnItemClickListener {

	final GameAccountActivtiy activity;

	GameItemClickListener(GameAccountActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 点击无效
	}
}

/*
 * Answers any tap on a life-section product with a short toast showing the developed_hint string.
 * The position and id are not used.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.zenteria.mobile.sswt.R;

/**
 * 我的生活板块点击商品事件
 */
class MyLifeItemClickListener implements AdapterView.OnItemClickListener {

	final MyLifeFragment myLifeFragment;

	MyLifeItemClickListener(MyLifeFragment myLifeFragment) {
		this.myLifeFragment = myLifeFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every item gets the same message; nothing else happens on a click.
		Toast.makeText(myLifeFragment.getActivity(), myLifeFragment.getString(R.string.developed_hint),
				Toast.LENGTH_SHORT).show();
	}
}

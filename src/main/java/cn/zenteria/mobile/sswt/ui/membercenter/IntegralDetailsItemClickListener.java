/*
 * Row click handler for the conversion details list whose onItemClick body is empty, so tapping a
 * row does nothing.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class IntegralDetailsItemClickListener implements OnItemClickListener {

	final IntegralConversionDetailsActivtiy activity;

	IntegralDetailsItemClickListener(IntegralConversionDetailsActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 点击无效
	}
}

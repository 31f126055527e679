/*
 * ListView whose height grows to fit all its rows, whatever height its parent offers.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的ListView，展开显示全部行（用于ScrollView内）
 */
public class NoneScrollListView extends ListView {

	public NoneScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size a measure spec can hold, because its top two
		// bits carry the mode.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}

/*
 * Tab label that stores the page position it represents and caps its measured width at the owning
 * indicator's maxTabWidth.
 */
package cn.zenteria.mobile.library.widgets.viewpagerindicator;

import android.content.Context;
import android.widget.TextView;

import cn.zenteria.mobile.AttrRes;

class TabView extends TextView {
	int position;
	final TabPageIndicator indicator;
	
	public TabView(TabPageIndicator indicator, Context context) {
		super(context, null, AttrRes.vpiTabPageIndicatorStyle);
		this.indicator = indicator;
	}

	public int getPosition() {
		return position;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	
		// Re-measure if we went beyond our maximum size.
		if (indicator.maxTabWidth > 0 && getMeasuredWidth() > indicator.maxTabWidth) {
			super.onMeasure(MeasureSpec.makeMeasureSpec(indicator.maxTabWidth,
					MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}
}

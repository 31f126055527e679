/*
 * Wraps a ScrollView built from the same XML attributes. Its single XML child goes into the
 * ScrollView through the base addView.
 */
package cn.zenteria.mobile.library.widgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** 可下拉刷新的 ScrollView，XML中写在里面的唯一子视图放进 ScrollView */
public class PullToRefreshNewScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshNewScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		return new ScrollView(context, attrs);
	}

	@Override
	protected boolean isReadyForPullStart() {
		// A pull can start only when the scroll view shows its very top. Any scroll offset, even 1
		// px, leaves the drag to scrolling.
		return getRefreshableView().getScrollY() == 0;
	}
}

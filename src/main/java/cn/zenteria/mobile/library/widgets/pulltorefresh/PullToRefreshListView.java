/*
 * Puts a ListView, built from the control's own XML attributes, inside the pull-to-refresh frame.
 * The end-of-list and top checks come from the adapter-view base.
 */
package cn.zenteria.mobile.library.widgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/** 可下拉刷新的 ListView */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		// The header row is added as not selectable, so clicking it does not reach the item click
		// listener.
		ListView listView = new ListView(context, attrs);
		// 列表带一个（空的）头部行，条目点击的 position 从1开始，各列表的点击监听都按此减1
		listView.addHeaderView(new FrameLayout(context), null, false);
		return listView;
	}
}

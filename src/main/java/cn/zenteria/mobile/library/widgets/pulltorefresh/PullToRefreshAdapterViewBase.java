/*
 * Adds list behaviour to the pull-to-refresh base. It registers itself as the inner view's scroll
 * listener and records in onScroll whether the end of the list is near. OnLastItemVisibleListener
 * fires only when scrolling then stops there. A pull may start only when the first row sits at the
 * top.
 */
package cn.zenteria.mobile.library.widgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * <b>PullToRefreshAdapterViewBase</b> <br/>
 * 列表类（ListView、GridView）的下拉刷新控件：滚动停止时若最后一项可见，回调 OnLastItemVisibleListener
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> implements
		AbsListView.OnScrollListener {
	private boolean lastItemVisible;
	private OnLastItemVisibleListener lastItemVisibleListener;

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Another scroll listener set on the inner view later would replace this one and stop the
		// end-of-list callback.
		getRefreshableView().setOnScrollListener(this);
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
		lastItemVisibleListener = listener;
	}

	/**
	 * With 20 items and rows 10 to 18 visible, 10 + 9 = 19 >= 19, so the list counts as at its
	 * end.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 倒数第二项出现即算到底
		lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && lastItemVisibleListener != null && lastItemVisible) {
			lastItemVisibleListener.onLastItemVisible();
		}
	}

	@Override
	protected boolean isReadyForPullStart() {
		T view = getRefreshableView();
		// Ready when the list is empty, or when its first row is shown with its top at or below
		// the list's top padding.
		return view.getCount() == 0 || view.getFirstVisiblePosition() == 0
				&& (view.getChildCount() == 0 || view.getChildAt(0).getTop() >= view.getListPaddingTop());
	}
}

/*
 * Stacks a hidden text header above a child view that the subclass builds, and turns a downward
 * drag begun at the child's top into a refresh. Interception takes over once the finger moves more
 * than touchSlop down and canPull() agrees. onTouchEvent then grows the header to half the
 * finger's travel. Releasing with a header of at least refreshHeight calls setRefreshing, and
 * refreshing stays true until onRefreshComplete.
 */
package cn.zenteria.mobile.library.widgets.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zenteria.mobile.AttrRes;
import cn.zenteria.mobile.StringIds;

/**
 * <b>PullToRefreshBase</b> <br/>
 * 下拉刷新控件的基类：顶部一行提示文字，下面是可刷新的视图 <br/>
 * 在顶部继续下拉超过一行高度后松手，即进入刷新状态并回调 OnRefreshListener，
 * 数据加载完后调用 onRefreshComplete 结束刷新
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	/** 手指移动距离与提示行拉出高度之比 */
	private static final float FRICTION = 2f;

	/** 刷新模式，与XML属性 ptrMode 的取值对应 */
	public enum Mode {
		/** 不能下拉刷新 */
		DISABLED,
		/** 从顶部下拉刷新 */
		PULL_FROM_START,
		/** 只能由代码调用 setRefreshing 刷新 */
		MANUAL_REFRESH_ONLY
	}

	/** 刷新监听 */
	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/** 最后一项可见监听（用于加载下一页） */
	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	private final T refreshableView;
	private final TextView headerView;
	private final int touchSlop;
	/** 拉出多少像素后松手即刷新 */
	private final int refreshHeight;
	private Mode mode = Mode.PULL_FROM_START;
	private boolean refreshing = false;
	private boolean beingDragged = false;
	private float initialY;
	private OnRefreshListener<T> refreshListener;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// ptrMode defaults to 1 when unset, and any value other than 0 or 4 keeps PULL_FROM_START.
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { AttrRes.ptrMode });
		// XML 取值：disabled=0, pullFromStart=1, manualOnly=4
		switch (a.getInt(0, 1)) {
		case 0:
			mode = Mode.DISABLED;
			break;
		case 4:
			mode = Mode.MANUAL_REFRESH_ONLY;
			break;
		default:
			break;
		}
		a.recycle();
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 48 dp in pixels: 96 px at density 2, so at FRICTION 2 the finger must travel 192 px to
		// trigger a refresh.
		refreshHeight = (int) (48 * getResources().getDisplayMetrics().density);
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setVisibility(View.GONE);
		// Uses super.addView because this class's addView sends children into the inner view. The
		// header is added first so it sits above the inner view.
		super.addView(headerView, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, refreshHeight));
		refreshableView = createRefreshableView(context, attrs);
		// 内部视图用同一组属性创建，去掉id，findViewById 找到的是外层控件
		refreshableView.setId(View.NO_ID);
		super.addView(refreshableView, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	/** 创建可刷新的视图 */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** 可刷新视图是否已在最顶端，可以开始下拉 */
	protected abstract boolean isReadyForPullStart();

	/** XML中写在本控件里的子视图加入可刷新的视图中 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (refreshableView instanceof ViewGroup) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
		}
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	/**
	 * Only PULL_FROM_START allows a pull, but setRefreshing works in every mode, DISABLED
	 * included.
	 */
	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		refreshListener = listener;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	public final void setRefreshing() {
		setRefreshing(true);
	}

	/**
	 * 进入刷新状态：显示“正在载入”并回调刷新监听；已在刷新时不做任何事
	 * @param doScroll 提示行总是显示，此参数保留原接口 */
	public final void setRefreshing(boolean doScroll) {
		// The guard stops repeated calls from notifying the listener again until
		// onRefreshComplete.
		if (!refreshing) {
			refreshing = true;
			showHeader(refreshHeight, StringIds.pull_to_refresh_refreshing_label);
			if (refreshListener != null) {
				refreshListener.onRefresh(this);
			}
		}
	}

	/** 刷新结束，收起提示行 */
	public final void onRefreshComplete() {
		// Does nothing when no refresh is running, so a stray call cannot hide a header that is
		// being dragged.
		if (refreshing) {
			refreshing = false;
			headerView.setVisibility(View.GONE);
		}
	}

	private void showHeader(int height, int textId) {
		headerView.getLayoutParams().height = height;
		headerView.setText(textId);
		headerView.setVisibility(View.VISIBLE);
		headerView.requestLayout();
	}

	private boolean canPull() {
		// A pull needs PULL_FROM_START, no refresh in progress, and the child at its top as the
		// subclass judges it.
		return mode == Mode.PULL_FROM_START && !refreshing && isReadyForPullStart();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			initialY = event.getY();
			beingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only downward travel counts, since an upward move gives a negative difference and
			// the child keeps scrolling.
			if (!beingDragged && event.getY() - initialY > touchSlop && canPull()) {
				beingDragged = true;
			}
			break;
		default:
			break;
		}
		// Returning true takes the rest of the gesture from the child, and later events then come
		// to onTouchEvent.
		return beingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// 子视图没有消费按下事件时由这里开始跟踪
			initialY = event.getY();
			return canPull();
		case MotionEvent.ACTION_MOVE:
			if (!beingDragged && event.getY() - initialY > touchSlop && canPull()) {
				beingDragged = true;
			}
			if (beingDragged) {
				// 150 px of travel at FRICTION 2 shows a 75 px header, and upward travel clamps to
				// 0.
				int pulled = (int) Math.max(0, (event.getY() - initialY) / FRICTION);
				showHeader(pulled, pulled >= refreshHeight ? StringIds.pull_to_refresh_release_label
						: StringIds.pull_to_refresh_pull_label);
			}
			return beingDragged;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (beingDragged) {
				beingDragged = false;
				// Only a real release past the threshold refreshes; a cancel or a short release
				// just hides the header. With refreshHeight 96, a release 200 px below the start
				// gives 100 and refreshes.
				if (event.getActionMasked() == MotionEvent.ACTION_UP
						&& (event.getY() - initialY) / FRICTION >= refreshHeight) {
					setRefreshing(true);
				} else {
					headerView.setVisibility(View.GONE);
				}
				return true;
			}
			return false;
		default:
			return beingDragged;
		}
	}
}

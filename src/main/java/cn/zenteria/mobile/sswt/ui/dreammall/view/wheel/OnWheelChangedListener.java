/*
 * Callbacks WheelView sends on touch down, and on touch up or cancel.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.view.wheel;

/**
 * 滚轮滚动开始与结束的监听
 */
public interface OnWheelChangedListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}

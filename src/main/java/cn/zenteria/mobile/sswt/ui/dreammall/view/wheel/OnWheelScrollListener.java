/*
 * Callback WheelView sends with the old and new index after its item changes.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.view.wheel;

/**
 * 滚轮当前项改变的监听
 */
public interface OnWheelScrollListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}

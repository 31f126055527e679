/*
 * Supplies WheelView rows from an array. getView returns a centred, single-line TextView holding
 * the item's toString, reusing a TextView when one is passed in.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 数组数据的滚轮适配器，每项显示为一行文字
 */
public class ArrayWheelAdapter<T> {

	protected final Context context;
	protected T[] items;
	private int textSize = 16;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.context = context;
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public T getItemAt(int index) {
		// Out-of-range indices give null rather than throwing, so WheelView can request rows
		// beyond either end.
		return index >= 0 && index < items.length ? items[index] : null;
	}

	public CharSequence getItemText(int index) {
		T item = getItemAt(index);
		return item == null ? null : item.toString();
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public View getView(int index, View cachedView, ViewGroup parent) {
		TextView view = cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
		configureTextView(view);
		view.setText(getItemText(index));
		return view;
	}

	/**
	 * Subclasses can override this to style each row.
	 */
	protected void configureTextView(TextView view) {
		view.setGravity(Gravity.CENTER);
		// The int is taken as scaled pixels by TextView.setTextSize.
		view.setTextSize(textSize);
		view.setLines(1);
	}
}

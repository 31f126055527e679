package cn.zenteria.mobile.sswt.ui.invoice.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.adapter.ArrayWheelAdapter;

/**
 * 发票内容滚轮数据适配
 */
public class InvoiceContentAdapter extends ArrayWheelAdapter<String> {

	// Index of current item
	private int selectedIndex;
	// Index of the last requested item
	private int position;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            the current context
	 * @param items
	 *            the items
	 * @param current
	 *            the current item
	 */
	public InvoiceContentAdapter(Context context, String[] items, int current) {
		// current is stored as selectedIndex. The base adapter holds items and builds each row.
		super(context, items);
		selectedIndex = current;
	}

	@Override
	public View getView(int index, View cachedView, ViewGroup parent) {
		// Records the index of the row most recently requested by the wheel.
		position = index;
		return super.getView(index, cachedView, parent);
	}

	@Override
	protected void configureTextView(TextView view) {
		super.configureTextView(view);
		// Set after super.configureTextView so the sans-serif typeface overrides whatever the base
		// applies.
		view.setTypeface(Typeface.SANS_SERIF);
	}
}

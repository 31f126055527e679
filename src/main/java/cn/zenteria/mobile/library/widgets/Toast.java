/*
 * Extends the platform Toast with a factory that inflates a custom layout, sets the text on its
 * message TextView, and installs that layout and the duration; the caller still calls show().
 */
package cn.zenteria.mobile.library.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.zenteria.mobile.IdRes;
import cn.zenteria.mobile.LayoutRes;

/**
 * <b>Toast </b><br/>
 * 自定义提示布局
 */
public class Toast extends android.widget.Toast{

	/** 构造方法 */
	public Toast(Context context) {
		super(context);
	}

	/** 返回一个使用自定义布局的Toast对象
	 * 
	 * @param context 上下文
	 * @param text 提示文字
	 * @param duration 显示时长，和系统的Toast.LENGTH 有关 */
	public static Toast createToast(Context context, CharSequence text, int duration) {
		Toast toast = new Toast(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null root means layout parameters on the layout's root element are not
		// applied from a parent.
		View layout = inflater.inflate(LayoutRes.base_toast_background, null);
		TextView textView = (TextView) layout.findViewById(IdRes.base_toast_message);
		textView.setText(text);
		toast.setView(layout);
		toast.setDuration(duration);
		return toast;
	}

}

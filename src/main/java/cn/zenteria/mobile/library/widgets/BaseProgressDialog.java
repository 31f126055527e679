/*
 * Shows a progress overlay by adding an inflated layout, wrapped in a full-screen clickable
 * FrameLayout, straight into the Activity's content frame instead of using a platform Dialog. The
 * constructor builds the overlay once, and show() builds it again only if that first attempt
 * failed. show() attaches the overlay and sets the showing flag, and dismiss() removes it only
 * while that flag is set. cancel() checks both the cancelable and showing flags, calls the
 * listener, then dismisses. The context must be an Activity, because show and dismiss cast it to
 * reach the window.
 */
package cn.zenteria.mobile.library.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zenteria.mobile.IdRes;
import cn.zenteria.mobile.LayoutRes;

/**
 * <b>BaseProgressDialog</b> <br/>
 * 基础弹出对话框 <br/>
 * 不使用Android中的Dialog对话框，直接在Activity中显示和隐藏
 */
public class BaseProgressDialog  {
	/** 上下文实体Activity对象 */
	private Context context;
	/** 进度条显示的文字 */
	private String message;
	/** 整个遮罩层View对象 */
	private View overlayView;
	/** 对话框是否显示的变量标志 */
	private boolean showing = false;
	/** 是否能够取消对话框的显示，默认是true */
	private boolean cancelable = true;
	/** 取消对话框的回调接口 */
	private OnCancelListener cancelListener;

	/**
	 * 构造方法
	 *
	 * @param context 上下文
	 * @param message 进度条显示文字 */
	public BaseProgressDialog(Context context, String message) {
		this.context = context;
		this.message = message;
		// The boolean result is ignored here; if inflation fails, overlayView stays null and
		// show() calls createView again.
		this.createView();
	}
	
	/** 通过XML布局文件创建遮罩层视图，内容居中显示
	 * @return boolean true：成功；false：失败（布局解析出错或布局为空） */
	private boolean createView() {
		FrameLayout frameLayout = new FrameLayout(context);
		// A clickable wrapper consumes touches, so views under the overlay do not receive them
		// while it is shown.
		frameLayout.setClickable(true);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		try {
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
			int gravity = Gravity.CENTER;
			lp.gravity = gravity;
			View v = inflater.inflate(LayoutRes.base_progress_dialog, null);
			if (v != null) {
				TextView progressMessage = (TextView) v.findViewById(IdRes.base_progress_message);
				// The text view is made visible and filled only when the message is non-empty and
				// the id is found; otherwise it keeps whatever visibility the layout gives it.
				if (!TextUtils.isEmpty(message) && progressMessage!=null) {
					progressMessage.setVisibility(View.VISIBLE);
					progressMessage.setText(message);
				}
				frameLayout.addView(v, lp);
				// overlayView is assigned only on success, so a non-null value always means a
				// fully built overlay.
				this.overlayView = frameLayout;
				return true;
			}
		} catch (InflateException e) {
			return false;
		}
		return false;
	}

	/** show方法，直接在Activity 的内容窗口上加入对话框 */
	public void show() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		FrameLayout decor = (FrameLayout) ((Activity) context).getWindow().findViewById(android.R.id.content);
		// Short-circuit order matters: createView runs only when no overlay exists yet, and the
		// view is added only if one is available.
		if (overlayView != null || this.createView()) {
			this.showing = true;
			decor.addView(overlayView, params);
		}
	}

	/** 设置取消监听器 */
	public void setOnCancelListener(OnCancelListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	/**
	 * 进度对话框是否可以取消，默认是true <br/>
	 * 如果设置了false，那么通过cancel 的函数调用，是不能取消该对话框的显示的
	 */
	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	/** 直接从视图中隐藏这个进度对话框 */
	public void dismiss() {
		// Guarding on showing keeps a dismiss before show, or a second dismiss, from touching the
		// content frame.
		if (showing) {
			FrameLayout decor = (FrameLayout) ((Activity) context).getWindow().findViewById(android.R.id.content);
			decor.removeView(overlayView);
			showing = false;
		}
	}

	/** 返回是否弹出的读取对话框是否是可以取消的 */
	public boolean isCancelable() {
		return cancelable;
	}

	/** 判断当前对话框是否显示在窗口上 */
	public boolean isShowing() {
		return showing;
	}

	/**
	 * 取消进度对话框的方法 <br/>
	 * 如果设置了监听，先回调监听再隐藏对话框 <br/>
	 * 如果cancelable属性为false或对话框没有显示，那么返回false
	 * 
	 * @return 成功取消返回true，否则返回false
	 */
	public boolean cancel() {
		if (cancelable && showing) {
			if (cancelListener != null) {
				// The listener runs while the overlay is still attached, before dismiss removes
				// it.
				cancelListener.onCancel();
			}
			dismiss();
			return true;
		}
		return false;
	}

	/** 监听接口，取消对话框时回调 */
	public interface OnCancelListener {
		void onCancel();
	}
}

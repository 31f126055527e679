/*
 * Handles pinch gestures for DragImageView by multiplying the view's accumulated scale by each
 * step's factor and clamping it to the view's min and max. It then applies the effective factor to
 * the view's image matrix and calls keepInBounds. onScaleBegin sets the view's touch mode to 2, so
 * its onTouch stops one-finger dragging.
 */
package cn.zenteria.mobile.library.widgets;

import android.view.ScaleGestureDetector;

/**
 * <b>DragImageScaleListener</b> <br/>
 * DragImageView的缩放监听，监听到了OnScale的手势动作，则根据缩放比例修改图片
 * 同时根据图片显示大小，判断是以触摸点还是视图中心进行缩放
 */
class DragImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	/** 放缩大小的View对象 */
	final DragImageView view;

	/** 构造方法 */
	DragImageScaleListener(DragImageView view) {
		super();
		this.view = view;
	}

	/** 根据缩放比例和触发点缩放View
	 * @param detector 传递的参数 */
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float endScale = detector.getScaleFactor(); // 本次缩放的比例系数，1.0尺寸不变
		float originalScale = view.scale;
		view.scale *= endScale; // 累计的缩放比例
		if (view.scale > view.maxScale) { // 比最大值还大
			view.scale = view.maxScale;
			// Example: scale 3.5 with a factor of 1.5 gives 5.25, which is above max 4, so scale
			// becomes 4 and endScale becomes 4 / 3.5 ≈ 1.143, growing the matrix by exactly the
			// remaining room.
			endScale = view.maxScale / originalScale;
		} else if (view.scale < view.minScale) { // 比最小值还小
			view.scale = view.minScale;
			// 将缩放比例设置为最小值
			endScale = view.minScale / originalScale;
		}
		// While the scaled image fits within the view in either dimension, it is pivoted on the
		// view centre so it stays centred; only a fully larger image follows the finger focus.
		if (view.displayWidth * view.scale <= view.viewWidth || view.displayHeight * view.scale <= view.viewHeight) {
			// 图片宽或高不大于ImageView时，以视图中心缩放
			view.imageMatrix.postScale(endScale, endScale, view.viewWidth / 2, view.viewHeight / 2); // float dx,float dy
		} else {
			// 否则以手势的焦点为中心缩放
			view.imageMatrix.postScale(endScale, endScale, detector.getFocusX(), detector.getFocusY());
		}
		view.keepInBounds(); // 防止出现被放大缩小后完全超出边界
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		view.touchMode = 2; // 两根手指开始触摸，设置触摸状态模式
		return true;
	}
}

package cn.zenteria.mobile.library.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * <b>ImageView </b> <br/>
 * 可以使用手势缩放和拖动的ImageView对象 <br/>
 * 支持单指拖动和双指缩放
 */
public class DragImageView extends ImageView implements View.OnTouchListener {
	/** 显示的视图的宽度和高度 */
	protected float displayWidth, displayHeight;
	/** ImageView大小 在fitImage中赋值 */
	int viewWidth, viewHeight;
	/** 上一次的View宽高，用于判断视图大小是否改变 */
	private int lastViewWidth, lastViewHeight;
	/** 触摸模式：0代表无操作，1代表拖动，2代表变换大小 */
	int touchMode = 0;
	/** 按下时的点的坐标 */
	private PointF downPoint = new PointF();
	/** 上一次手指移动的坐标 */
	private PointF lastPoint = new PointF();
	/** 当前相对原始位置偏移的mMatrix图像记录对象 */
	Matrix imageMatrix = new Matrix();
	/** 当前缩放比例，初始值是1.0 */
	float scale = 1f;
	/** 最小缩放比例 */
	float minScale = 1f;
	/** 最大缩放比例 */
	float maxScale = 4f;
	/** 3*3矩阵的9个值 */
	private float[] matrixValues = new float[9];
	/** 缩放屏幕监听事件 */
	private ScaleGestureDetector scaleDetector;

	/** 构造方法
	 * @param context 上下文
	 * @param attrs 属性参数 */
	public DragImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/** 构造方法
	 * @param context
	 * @param attrs
	 * @param defStyle */
	public DragImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The view handles its own touches; another touch listener set later replaces this one,
		// and drag and zoom stop working.
		super.setOnTouchListener(this);
		scaleDetector = new ScaleGestureDetector(context, new DragImageScaleListener(this)); // 缩放手势监听放缩的属性
		// 使用Matrix方式绘制图片
		setScaleType(ScaleType.MATRIX);
		// 将matrix设置到ImageView中
		setImageMatrix(imageMatrix);

	}

	/** 判断当前偏移和边界值的关系，如果超出边界值，返回需要修正的平移值
	 * @param currentParentDifferent 当前的偏移值
	 * @param parentSize 父视图大小 (View)
	 * @param size 当前内容的大小 <br/>
	 * @return 超出边界时返回修正值，否则返回0
	 */
	private float clampOffset(float currentParentDifferent, float parentSize, float size) {
		// Returns the shift that moves the offset back into range. Example: parent 1080, size 1500
		// gives the range -420..0, so offset -500 returns 80. Parent 1080, size 600 gives 0..480,
		// so offset 500 returns -20.
		float max, min;
		// 如果父视图比子视图还大的话，
		if (size <= parentSize) {
			max = parentSize - size;
			min = 0;
		} else {
			max = 0;
			min = parentSize - size;
		}
		// 计算是否超出边界，如果超出range 范围，返回正确的修正值
		if (currentParentDifferent < min) {
			return -currentParentDifferent + min;
		} else if (currentParentDifferent > max) {
			return -currentParentDifferent + max;
		}
		return 0;
	}

	/** 根据视图大小放置图片 */
	private void fitImage() {
		viewWidth = getWidth();
		viewHeight = getHeight();
		// The last sizes are stored only after a usable drawable is found, so a failed fit is
		// tried again on the next measure.
		if (!(lastViewWidth != viewWidth || lastViewHeight != viewHeight) || viewWidth == 0 || viewHeight == 0) {
			// 如果获取的到的视图的宽度和长度和上次的一样（视图没有变化），不操作 或者视图的无宽无高
			return;
		}
		// When zoomed, the matrix is not reset; only the bounds are checked against the new view
		// size.
		if (scale == 1f) { // 仅在未缩放时重新计算初始矩阵
			Drawable drawable = getDrawable();
			if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
				return; // nothing to do
			}
			lastViewHeight = viewHeight;
			lastViewWidth = viewWidth;
			int bmWidth = drawable.getIntrinsicWidth();
			int bmHeight = drawable.getIntrinsicHeight();
			Log.d("bmSize", "bmWidth: " + bmWidth + " bmHeight : " + bmHeight);
			float scaleX = (float) viewWidth / (float) bmWidth;
			float scaleY = (float) viewHeight / (float) bmHeight;
			// Example: a 1080x1920 view with a 2160x1080 image gives scaleX 0.5 and scaleY about
			// 1.78. It uses 0.5, so the image is 1080x540, with xoff 0 and yoff 690.
			float scaleValue = Math.min(scaleX, scaleY);
			// 将matrix设置为居中，和原始大小等比例，如果是大于原始值，还是保持原始大小
			// 对于小图片，还是保持原始大小，没有放大
			if (scaleValue > 1)
				scaleValue = 1;
			imageMatrix.setScale(scaleValue, scaleValue);
			float yoff = viewHeight - (bmHeight * scaleValue);
			float xoff = viewWidth - (bmWidth * scaleValue);
			yoff = yoff / 2;
			xoff = xoff / 2;
			imageMatrix.postTranslate(xoff, yoff);
			// 对称效果,直接乘以二
			displayWidth = viewWidth - (xoff * 2);
			displayHeight = viewHeight - (yoff * 2);
			setImageMatrix(imageMatrix);
		}
		// 设置好matrix后，需要核对一下图片偏移的坐标范围，因为视图可能出现改变
		keepInBounds();
	}

	/** 控制拖动图片，内容不大于视图时不允许拖动
	 * @param drag the difference between touch move x and y. 拖动距离
	 * @param viewSize the size of the view in screen pixels. 视图大小
	 * @param contentSize the size of the content in screen pixels. 图片显示大小
	 * @return 内容不大于视图时返回0，否则返回拖动距离
	 */
	private float constrainDrag(float drag, float viewSize, float contentSize) {
		if (contentSize <= viewSize) {
			// 如果图片不大于View的大小，无法拖动
			return 0;
		} else {
			// 如果大于，可以拖动
			return drag;
		}
	}

	/** 修正imageMatrix的平移值，使图片保持在边界范围内 */
	final void keepInBounds() {
		// Only the translation is corrected. The zoom size comes from the scale field, not from
		// the matrix.
		imageMatrix.getValues(matrixValues);
		float curValueX = matrixValues[Matrix.MTRANS_X]; // 当前图片的横坐标
		float curValueY = matrixValues[Matrix.MTRANS_Y]; // 当前图片的纵坐标
		float xOffset = clampOffset(curValueX, viewWidth, displayWidth * scale);
		// 对应的图片显示大小范围 *当前scale 获取 放大后图片的偏差值
		float yOffset = clampOffset(curValueY, viewHeight, displayHeight * scale);
		if (xOffset != 0 || yOffset != 0) {
			// 根据返回的X,Y轴的偏差值，对整体图片进行重新定位
			imageMatrix.postTranslate(xOffset, yOffset);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		fitImage();
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		// The detector sees each event first, so onScaleBegin can set mode 2 before the move
		// handling below.
		scaleDetector.onTouchEvent(ev);
		PointF currentPoint = new PointF(ev.getX(), ev.getY());
		switch (ev.getAction()) {
		// 当手指第一次接触屏幕的时候，设置模式
		case MotionEvent.ACTION_DOWN:
			touchMode = 1;
			downPoint.set(currentPoint);
			lastPoint.set(currentPoint);
			break;
		// 当手指抬起的时候
		case MotionEvent.ACTION_UP:
			touchMode = 0;
			// 判断手指点的区域变化，拖动过大，那么可以判定是拖动了，不触发 点击事件
			int xDiffer = (int) Math.abs(currentPoint.x - downPoint.x);
			int yDiffer = (int) Math.abs(currentPoint.y - downPoint.y);
			// It counts as a tap only when the finger ended less than 3 px from the down point on
			// both axes.
			if (xDiffer < 3 && yDiffer < 3) { // 当变化没有超过3的时候就触发点击事件
				performClick();
			}
			break;
		// 当手指位置移动的时候
		case MotionEvent.ACTION_MOVE:
			// Dragging stops once a scale gesture sets mode 2, and starts again only on the next
			// ACTION_DOWN.
			if (touchMode == 1) {
				// 拖动模式：计算与上一次位置的差值
				float deltaX = currentPoint.x - lastPoint.x; // x position offset
				float deltaY = currentPoint.y - lastPoint.y; // y position offset
				float scaleWidth = scale * displayWidth; // 放大比例对应的图片宽度
				// 放大比例对应的图片高度
				float scaleHeight = scale * displayHeight;
				// 根据现在图片的大小控制是否可以偏移
				deltaX = constrainDrag(deltaX, viewWidth, scaleWidth);
				// 如果是比View显示要小，无法拖动，不可以偏移操作
				deltaY = constrainDrag(deltaY, viewHeight, scaleHeight);
				imageMatrix.postTranslate(deltaX, deltaY); // 如果移动过度，由keepInBounds修正
				keepInBounds(); // 重新匹配X，Y轴像素点
				lastPoint.set(currentPoint.x, currentPoint.y);
			}
			break;
		// 当手指离开屏幕的时候
		case MotionEvent.ACTION_POINTER_UP:
			touchMode = 0;
			break;
		}
		// This runs after every event, so scale changes made by the detector are drawn too.
		setImageMatrix(imageMatrix);
		invalidate();
		return true;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		lastViewWidth = 0;
		lastViewHeight = 0;
		scale = 1f;
		fitImage();
	}

	/** 修改最大的缩放倍数，默认4倍 */
	public void setMaxZoom(float maxScale) {
		// The current scale is not clamped here; the new limit takes effect at the next scale
		// gesture.
		this.maxScale = maxScale;
	}
}

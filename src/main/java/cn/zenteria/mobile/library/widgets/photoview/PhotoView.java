/*
 * Adds nothing to DragImageView beyond exposing it under the IPhotoView type. It passes the XML
 * constructor straight through.
 */
package cn.zenteria.mobile.library.widgets.photoview;

import android.content.Context;
import android.util.AttributeSet;

import cn.zenteria.mobile.library.widgets.DragImageView;

/**
 * <b>PhotoView</b> <br/>
 * 可双指缩放、单指拖动的图片视图（即 DragImageView）
 */
public class PhotoView extends DragImageView implements IPhotoView {

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

package cn.zenteria.mobile.sswt.ui.store.adapter;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows square images as circles by setting the corner radius to half the target width.
 */
class CircleBitmapDisplayer extends RoundedBitmapDisplayer {
	public CircleBitmapDisplayer()
    {
        super(0);
    }

	@Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Radius computed on each call because target widths can differ; the 0 given to super never applies.
        imageAware.setImageDrawable(new RoundedDrawable(bitmap, imageAware.getWidth() / 2, margin));
    }
}

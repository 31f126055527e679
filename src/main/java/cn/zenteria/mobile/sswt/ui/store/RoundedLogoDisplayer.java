/*
 * Image-loader displayer that draws the store logo with rounded corners sized from the target view
 * instead of a fixed radius.
 */
package cn.zenteria.mobile.sswt.ui.store;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

class RoundedLogoDisplayer extends RoundedBitmapDisplayer {

	public RoundedLogoDisplayer() {
		super(0);
	}
	
	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		// The radius is half the view width, so a 120-pixel square view gets radius 60 and a
		// circular logo.
		imageAware.setImageDrawable(new RoundedDrawable(bitmap, imageAware.getWidth() / 2, margin));
	}
}

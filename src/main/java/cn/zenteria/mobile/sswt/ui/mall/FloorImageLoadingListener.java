/*
 * Ties one floor image load to the activity's progress dialog: it is shown when loading starts and
 * dismissed on completion or failure, and a completed bitmap is put into the map image view.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class FloorImageLoadingListener implements ImageLoadingListener {
	final FloorInfoActivity activity;
	
	FloorImageLoadingListener(FloorInfoActivity foo){
		activity = foo;
	}
	
	/**
	 * Cancellation leaves the progress dialog as it is.
	 */
	@Override
	public void onLoadingCancelled(String imageUri, View view) {}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.dismissProgressDialog();
		activity.mapImageView.setImageBitmap(loadedImage);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		activity.dismissProgressDialog();
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		activity.showProgressDialog(false);
	}
}

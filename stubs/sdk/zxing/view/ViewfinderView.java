/*
 * Stand-in for the ZXing Android client's ViewfinderView (not served by any registry): the view
 * over the camera preview in base_capture. Only the members the app calls.
 */
package zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ViewfinderView extends View {
	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** drawViewfinder */
	public void a() {
		invalidate();
	}
}

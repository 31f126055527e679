/*
 * Stand-in for the ZXing Android client's camera manager (zxing.a.c = CameraManager, shipped
 * obfuscated; not served by any registry). The camera is a device: here its preview shows the image
 * file given by the setting "zxing.camera.image" (System property, a path to a PNG or JPEG), and
 * each requested preview frame hands that image on as a Bitmap: the first frame of a preview at
 * once, later ones 100 ms apart.
 */
package zxing.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class c {
	private static final long FRAME_INTERVAL_MS = 100L;
	private static c cameraManager;

	private Bitmap image;
	private boolean previewing;
	private boolean firstFrame;

	private c(Context context) {
	}

	/** init */
	public static void a(Context context) {
		if (cameraManager == null) {
			cameraManager = new c(context);
		}
	}

	/** get */
	public static c a() {
		return cameraManager;
	}

	/**
	 * openDriver: the camera sees what the setting names at this moment; fails like a missing
	 * camera when it names no readable image.
	 */
	public void a(SurfaceHolder holder) throws IOException {
		String path = System.getProperty("zxing.camera.image");
		if (path == null) {
			throw new IOException("no camera");
		}
		image = BitmapFactory.decodeFile(path);
		if (image == null) {
			throw new IOException("cannot read " + path);
		}
	}

	/** closeDriver */
	public void b() {
		previewing = false;
		image = null;
	}

	public void startPreview() {
		previewing = image != null;
		firstFrame = true;
	}

	public void stopPreview() {
		previewing = false;
	}

	/** Hands the next preview frame to the handler as message `what`, obj the frame. */
	public void requestPreviewFrame(Handler handler, int what) {
		if (previewing) {
			handler.sendMessageDelayed(handler.obtainMessage(what, image), firstFrame ? 0 : FRAME_INTERVAL_MS);
			firstFrame = false;
		}
	}
}

/*
 * Stand-in for the ZXing Android client's CaptureActivityHandler (not served by any registry). It
 * asks the camera stand-in (zxing.a.c) for preview frames, decodes each with zxing core, and hands
 * a result to the activity. A decoded web address (launch_product_query) is opened in the browser.
 */
package zxing.decoding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.zenteria.mobile.IdRes;
import cn.zenteria.mobile.library.activity.QRCodeActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

import zxing.a.c;

/**
 * Decodes each frame on the main looper inside this handler, unlike the ZXing client, which
 * decodes on a separate thread; each failed decode requests another frame.
 */
public final class CaptureActivityHandler extends Handler {
	private final QRCodeActivity activity;
	private final MultiFormatReader reader = new MultiFormatReader();
	private boolean running = true;

	public CaptureActivityHandler(QRCodeActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		super(Looper.getMainLooper());
		this.activity = activity;
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		if (decodeFormats != null && !decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);
		c.a().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == IdRes.decode) {
			decode((Bitmap) message.obj);
		} else if (message.what == IdRes.restart_preview) {
			restartPreviewAndDecode();
		} else if (message.what == IdRes.decode_succeeded) {
			activity.handleDecodeResult((Result) message.obj, message.getData().getParcelable("barcode_bitmap"));
		} else if (message.what == IdRes.decode_failed) {
			c.a().requestPreviewFrame(this, IdRes.decode);
		} else if (message.what == IdRes.return_scan_result) {
			activity.setResult(QRCodeActivity.RESULT_OK, (Intent) message.obj);
			activity.finish();
		} else if (message.what == IdRes.launch_product_query) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) message.obj));
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			activity.startActivity(intent);
		}
	}

	private void decode(Bitmap frame) {
		if (!running) {
			return;
		}
		int width = frame.getWidth();
		int height = frame.getHeight();
		int[] pixels = new int[width * height];
		frame.getPixels(pixels, 0, width, 0, 0, width, height);
		Message message;
		try {
			Result result = reader.decodeWithState(
					new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
			message = obtainMessage(IdRes.decode_succeeded, result);
			message.getData().putParcelable("barcode_bitmap", frame);
		} catch (ReaderException e) {
			message = obtainMessage(IdRes.decode_failed);
		} finally {
			reader.reset();
		}
		message.sendToTarget();
	}

	private void restartPreviewAndDecode() {
		c.a().requestPreviewFrame(this, IdRes.decode);
		activity.drawViewfinder();
	}

	/** quitSynchronously */
	public void a() {
		// Unlike the ZXing client, there is no decode thread to quit and join; only the flag and
		// queued messages are cleared.
		running = false;
		c.a().stopPreview();
		removeMessages(IdRes.decode);
		removeMessages(IdRes.decode_succeeded);
		removeMessages(IdRes.decode_failed);
	}
}

/*
 * Robolectric test of the scan screen from image to result. pointCameraAt renders text as a QR
 * code into a temporary PNG and puts its path in the zxing.camera.image system property. The test
 * then starts ScanActivity and fires the preview surface's callbacks. It expects one row in the
 * server's scans table holding the decoded text, an ACTION_VIEW intent for that text, and a beep
 * player that has started.
 */
package cn.zenteria.mobile.sswt.ui.qrcode;

import static cn.zenteria.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import cn.zenteria.mobile.IdRes;
import cn.zenteria.mobile.TestSupport;
import mserver.MallServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest {

	/** The camera stand-in's setting: a PNG showing a QR code of text. */
	public static void pointCameraAt(String text) throws Exception {
		// QRCodeWriter may return a matrix larger than the requested 240 by 240, so the loops
		// below use the matrix's own width and height.
		BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
		BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < m.getHeight(); y++) {
			for (int x = 0; x < m.getWidth(); x++) {
				// Set modules become black (0) and unset ones white; TYPE_INT_RGB has no alpha
				// byte to fill.
				img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
			}
		}
		File file = File.createTempFile("scan", ".png");
		// The PNG only has to last for the test run, so it is removed when the JVM exits.
		file.deleteOnExit();
		ImageIO.write(img, "png", file);
		System.setProperty("zxing.camera.image", file.getPath());
	}

	@Test
	public void scannedWebAddressIsRecordedAndOpened() throws Exception {
		MallServer server = TestSupport.startServer();
		pointCameraAt("http://shop.example/item/7");
		// The beep's player: Robolectric's media stand-in knows any sound.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));

		ScanActivity a = Robolectric.buildActivity(ScanActivity.class).setup().get();
		SurfaceView preview = a.findViewById(IdRes.preview_view);
		// Robolectric's fake surface holder only records callbacks, so each one is called by hand
		// to make the activity act as though its preview surface now exists.
		for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			cb.surfaceCreated(preview.getHolder());
		}
		waitFor(() -> server.table("scans").size() == 1 && a.isFinishing());

		JsonObject scan = server.table("scans").get(0).getAsJsonObject();
		assertEquals("http://shop.example/item/7", scan.get("scanContent").getAsString());
		assertEquals("", scan.get("memberId").getAsString());
		Intent opened = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://shop.example/item/7", opened.getDataString());
		// mediaPlayer is a private field, so it is read by reflection; the STARTED state shows the
		// beep was played, not only prepared.
		MediaPlayer beep = ReflectionHelpers.getField(a, "mediaPlayer");
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(beep).getState());
	}
}

package cn.zenteria.mobile.library.activity;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;

import cn.zenteria.mobile.IdRes;
import cn.zenteria.mobile.LayoutRes;
import cn.zenteria.mobile.RawRes;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

import zxing.decoding.CaptureActivityHandler;
import zxing.view.ViewfinderView;

public class QRCodeActivity extends BaseActivity implements SurfaceHolder.Callback {
	private CaptureActivityHandler captureHandler;
	private ViewfinderView viewfinderView;
	/**
	 * Tells onResume whether the surface still exists or whether it must wait for surfaceCreated.
	 */
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private zxing.decoding.e inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;
	/**
	 * Milliseconds of vibration, used only when vibrate is true.
	 */
	private static final long VIBRATE_DURATION = 200L;

	private Button cancelButton = null;

	@Override
	protected void initViews() {
		// initViews runs first in onCreate, so this layout and its views exist before onResume
		// looks up preview_view.
		setContentView(LayoutRes.base_capture);
		zxing.a.c.a(getApplication());
		viewfinderView = (ViewfinderView) findViewById(IdRes.viewfinder_view);
		hasSurface = false;
		inactivityTimer = new zxing.decoding.e(this);
		cancelButton = (Button) findViewById(IdRes.cancel_button);
		cancelButton.setOnClickListener(new FinishClickListener(this));
	}

	/**
	 * Returns without creating a handler when opening the camera throws an IO or runtime
	 * exception; an existing handler is kept.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			zxing.a.c.a().a(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (captureHandler == null) {
			captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	public void handleDecodeResult(Result obj, Bitmap barcode) {
		inactivityTimer.a();
		playBeepAndVibrate();
		StringBuilder builder = new StringBuilder();
		if (obj.getText().startsWith("http://") || obj.getText().startsWith("https://")
				|| obj.getText().startsWith("www.")) {
			if (obj.getText().startsWith("www.")) {
				builder.append("http://");
				builder.append(obj.getText());
			} else {
				builder.append(obj.getText());
			}
			Message message = Message.obtain(captureHandler, IdRes.launch_product_query);
			message.obj = builder.toString();
			message.sendToTarget();
			finish();
		}
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return captureHandler;
	}

	public void drawViewfinder() {
		viewfinderView.a();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.b();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		cleanUp();
	}

	/** Stops decoding and releases the camera. */
	protected void cleanUp() {
		// Nulls the handler so the next initCamera creates a fresh one.
		if (captureHandler != null) {
			captureHandler.a();
			captureHandler = null;
		}
		zxing.a.c.a().b();
	}

	@Override
	protected void onResume() {
		super.onResume();

		SurfaceView surfaceView = (SurfaceView) findViewById(IdRes.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();

		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Silent or vibrate ringer modes switch the beep off, so no player is built.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	private void initBeepSound() {
		// The player is built once and reused; if loading the sound fails it stays null and
		// playBeepAndVibrate skips the beep.
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(completionListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(RawRes.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				file.close();
				// Plays at 2 percent volume on the music stream.
				mediaPlayer.setVolume(0.02f, 0.02f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
	}

	private void playBeepAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * Rewinds the player after each beep so the next start plays from the beginning.
	 */
	private final MediaPlayer.OnCompletionListener completionListener = new RewindOnCompletionListener(this);

}

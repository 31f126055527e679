/*
 * Completion handler that seeks the finished player back to the start, so the same sound can be
 * started again.
 */
package cn.zenteria.mobile.library.activity;

import android.media.MediaPlayer;

class RewindOnCompletionListener implements MediaPlayer.OnCompletionListener {
	final QRCodeActivity activity;

	RewindOnCompletionListener(QRCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
}

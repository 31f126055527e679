/*
 * Handles the confirm choice of GameActivity's download prompt. It closes the dialog, then opens
 * the game's download URL with ACTION_VIEW and leaves the system to pick an app that handles that
 * URL.
 */
package cn.zenteria.mobile.sswt.ui.game;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class GameDownloadListener implements DialogInterface.OnClickListener {
	final GameActivity activity;
	private final String url;

	GameDownloadListener(GameActivity activity, String url) {
		super();
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(intent);
	}
}

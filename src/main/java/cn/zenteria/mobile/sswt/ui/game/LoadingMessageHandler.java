/*
 * Shows the "message" string from each posted message's data bundle as a short toast over
 * GameLoadingActivity.
 */
package cn.zenteria.mobile.sswt.ui.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class LoadingMessageHandler extends Handler {
	final GameLoadingActivity activity;

	LoadingMessageHandler(GameLoadingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The toast is shown on the thread this handler's looper runs on.
		super.handleMessage(msg);
		Bundle bundle = msg.getData();
		if (bundle != null) {
			Toast.makeText(activity, bundle.getString("message"), Toast.LENGTH_SHORT).show();
		}
	}

}

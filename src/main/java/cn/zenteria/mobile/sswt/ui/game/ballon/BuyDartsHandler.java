/*
 * Shows, on BuyDartsActivity, a toast with the "message" string from a message's data bundle; the
 * switch has only a default branch, so every what value is handled the same.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class BuyDartsHandler extends Handler {
	final BuyDartsActivity activity;

	BuyDartsHandler(BuyDartsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			default:
				Bundle extras = msg.getData();
				if (extras != null) {
					Toast.makeText(activity, extras.getString("message"), Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}
}

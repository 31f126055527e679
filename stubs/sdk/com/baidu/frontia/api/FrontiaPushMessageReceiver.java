/* Stand-in for the Baidu Frontia SDK (push) (outside SDK, no registry serves it): only the members the app calls. */
package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The SDK's receiver of what the push service sends: the app's subclass, declared in its manifest
 * for ACTION_MESSAGE, gets each pass-through message (透传消息) in onMessage.
 */
public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {
	public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
	public static final String EXTRA_MESSAGE = "message_string";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ACTION_MESSAGE.equals(intent.getAction())) {
			// the stand-in's messages carry no custom content
			onMessage(context, intent.getStringExtra(EXTRA_MESSAGE), null);
		}
	}

	public abstract void onMessage(Context context, String message, String customContentString);
}

/* Stand-in for the Baidu Frontia SDK (push) (outside SDK, no registry serves it): only the members the app calls. */
package com.baidu.frontia;

import android.content.Context;
import android.content.Intent;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * Push delivery is Baidu's service and is not rebuilt: the stand-in keeps the started state and the
 * tags this device is bound to, so callers can read them back. pushMessage stands in for the push
 * service's sending side.
 */
public class FrontiaPush {
	final Context context;
	private boolean working;
	private final List<String> tags = new ArrayList<String>();

	FrontiaPush(Context context) {
		this.context = context;
	}

	public void start() {
		working = true;
	}

	public void stop() {
		working = false;
	}

	public boolean isPushWorking() {
		return working;
	}

	public void setTags(List<String> tags) {
		for (String tag : tags) {
			if (!this.tags.contains(tag)) {
				this.tags.add(tag);
			}
		}
	}

	public List<String> getTags() {
		return new ArrayList<String>(tags);
	}

	/**
	 * Delivers a pass-through message to this device when push is working and the device is bound
	 * to the tag, by the broadcast that the app's FrontiaPushMessageReceiver takes. Returns whether
	 * it was delivered.
	 */
	public boolean pushMessage(String tag, String message) {
		if (!working || !tags.contains(tag)) {
			return false;
		}
		context.sendBroadcast(new Intent(FrontiaPushMessageReceiver.ACTION_MESSAGE).setPackage(context.getPackageName())
				.putExtra(FrontiaPushMessageReceiver.EXTRA_MESSAGE, message));
		return true;
	}
}

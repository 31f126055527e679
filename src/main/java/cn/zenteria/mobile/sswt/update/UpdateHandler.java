/*
 * Receives the worker thread's message on the updater's Looper thread and opens the install dialog
 * there.
 */
package cn.zenteria.mobile.sswt.update;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {

	final ApkUpdater updater;

	UpdateHandler(ApkUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any exception, such as a ClassCastException from a non-String obj, is logged and does
		// not reach the Looper; other what values go only to super.
		try {

			switch (msg.what) {
			
			// 1: show the install dialog for the apk path in obj
			case 1:
				String apkPath = (String) msg.obj;
				updater.showInstallDialog(updater.context, apkPath);
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

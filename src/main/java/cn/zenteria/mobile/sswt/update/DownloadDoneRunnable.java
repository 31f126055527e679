/*
 * Runs on a worker thread and hands the APK path to the updater's handler as message 1, so the
 * dialog opens on the handler's thread.
 */
package cn.zenteria.mobile.sswt.update;

import android.os.Message;

class DownloadDoneRunnable implements Runnable {

	final ApkUpdater updater;
	private final String apkPath;

	DownloadDoneRunnable(ApkUpdater updater, String apkPath) {
		this.updater = updater;
		this.apkPath = apkPath;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		msg.obj = apkPath;
		updater.handler.sendMessage(msg);
	}
}

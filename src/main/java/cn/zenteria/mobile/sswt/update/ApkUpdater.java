/*
 * Checks that a fixed package is installed and, if it is not, offers to install a copy bundled in
 * the assets. ensureInstalled scans the installed package list and copies the asset APK into the
 * app cache. It then starts a thread whose DownloadDoneRunnable posts a message to handler.
 * UpdateHandler then calls showInstallDialog, whose buttons go to InstallClickListener or
 * CancelClickListener.
 */
package cn.zenteria.mobile.sswt.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;

import cn.zenteria.mobile.sswt.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ApkUpdater {
	
	Context context = null;
	
	/**
	 * The handler is bound to the constructing thread's Looper, so ApkUpdater must be built on a
	 * thread that has one, and the dialog is shown on that thread.
	 */
	Handler handler = new UpdateHandler(this);
	/**
	 * @param context
	 *            Android组件
	 */
	public ApkUpdater(Context context) {

		this.context = context;
		
	}

	public void showInstallDialog(Context context,final String apkPath) {
		

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(R.drawable.info);
		builder.setTitle(context.getResources().getString(
				R.string.confirm_install_hint));
		builder.setMessage("彩票没有安装，是否安装？");
		builder.setPositiveButton(R.string.Ensure, new InstallClickListener(this,apkPath,context));
		builder.setNegativeButton(context.getResources().getString(
				R.string.Cancel), new CancelClickListener(this));
		builder.show();

	}

	/*
	 * 确保相关APK被安装
	 */
	public boolean ensureInstalled(){
		// Returns the state found before any copy, so the result is false whenever the dialog path
		// is taken; installation happens later, and only if the user confirms.
		boolean isInstalled = isInstalled();
		if(!isInstalled){
            File cacheDir = context.getCacheDir();
            String apkPath = new StringBuilder().append(cacheDir.getAbsolutePath()).append("/").append("temp.apk").toString();
			// If the copy fails, no dialog is shown and false is returned.
			if(!copyAsset(context,"ydniu24778.apk",apkPath)) return isInstalled;
			new Thread(new DownloadDoneRunnable(this,apkPath)).start();
		}
		return isInstalled;
	}
	public boolean copyAsset(Context context,String assetName,String targetPath){
		boolean result = false;
		InputStream in = null;
		FileOutputStream out = null;
		try {
			in = context.getAssets().open(assetName);  
			File outFile = new File(targetPath);  
			// createNewFile does nothing if the file already exists; the output stream then
			// truncates it, so an earlier temp.apk is overwritten.
			outFile.createNewFile();
	        out = new FileOutputStream(outFile);  
	        byte[] buffer = new byte[1024];
	        int read;
	        while ((read = in.read(buffer)) > 0) {  
	            out.write(buffer, 0, read);  
	        }
	        out.close();  
	        in.close();
	        result = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(out);
			closeQuietly(in);
		}  
        return result;  
	}
	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public boolean isInstalled(){
		boolean isInstalled = false;
		List<PackageInfo> pinfo = context.getPackageManager()
				.getInstalledPackages(0);
		for (int i = 0; i < pinfo.size(); i++) {
			// Package names are compared without regard to case, and the scan stops at the first
			// match.
			if (pinfo.get(i).packageName
					.equalsIgnoreCase("britenex.ydniu")) {
				isInstalled = true;
				break;
			}
		}
		return isInstalled;
	}

}

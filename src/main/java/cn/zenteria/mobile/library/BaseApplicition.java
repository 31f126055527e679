/*
 * Application subclass that, when the process starts, sets up the shared image loader with a
 * low-priority, last-in-first-out queue whose network fetches pass each image address through
 * HttpClient.route. It then caches the app's version code and name, which keep their defaults (1
 * and an empty string) if package info cannot be read.
 */
package cn.zenteria.mobile.library;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.baidu.frontia.FrontiaApplication;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import cn.zenteria.mobile.library.http.HttpClient;

import java.io.IOException;
import java.io.InputStream;

public class BaseApplicition extends FrontiaApplication {

	/* 调试模式 */
	private boolean debug = true;

	private String versionName = "";

	private int versionCode = 1;

	/**
	 * Looks up this app's own package; on NameNotFoundException it prints the trace and returns
	 * null, so callers must check for null, as onCreate does.
	 */
	public PackageInfo getPackageInfo() {
		PackageManager pm = getPackageManager();
		PackageInfo pi = null;
		try {
			pi = pm.getPackageInfo(getApplicationInfo().packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pi;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public String getVersionName() {
		return versionName;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// 精简的Config配置文件,使用LIFO列队模式
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.threadPriority(Thread.NORM_PRIORITY - 2) // 降低线程优先级
															// 默认NORM_PRIORITY
				.denyCacheImageMultipleSizesInMemory() // 内存中不缓存同一图像的多种尺寸
				.discCacheFileNameGenerator(new Md5FileNameGenerator()) // 文件名称生成器
																		// md5加密形式存入disc
				.tasksProcessingOrder(QueueProcessingType.LIFO) // LIFO列队模式
				.imageDownloader(new BaseImageDownloader(getApplicationContext()) {
					// Each image URI is mapped by HttpClient.route before the default network
					// download, so images are fetched from the address that method returns rather
					// than from the raw URI.
					@Override
					protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
						// pictures go where HttpClient's setting sends every request
						return super.getStreamFromNetwork(HttpClient.route(imageUri), extra);
					}
				})
				.build();
		// Runs in Application.onCreate, before any activity exists, so the loader is configured
		// before any screen asks it for an image.
		ImageLoader.getInstance().init(config);
		PackageInfo pi = getPackageInfo();
		if (pi != null) {
			versionCode = pi.versionCode;
			versionName = pi.versionName;
		}
	}

}

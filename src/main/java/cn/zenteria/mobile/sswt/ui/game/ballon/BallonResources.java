/*
 * Keeps the balloon game's downloaded artwork in a ballon_res folder under the FileCache directory
 * and decodes images from it by file name. updateResources is the entry point: it may download the
 * zip named by a GameVersionInfo, makes sure it is cached, then unzipResources checks every entry
 * with checkEntries before ZipUtils extracts anything. IO and zip errors during checking or
 * extraction are printed and not passed to the caller.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.zenteria.mobile.library.tools.ZipUtils;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.GameVersionInfo;
import cn.zenteria.mobile.sswt.update.FileCache;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * 封装与弹泡游戏资源有关的业务逻辑
 */
public class BallonResources {
	/**
	 * Drawable IDs bundled in the app, nine per set, taken from the generated R class rather than
	 * from the cache folder.
	 */
	static final int[] setAResIds = { R.drawable.game_ballon_a1, R.drawable.game_ballon_a2, R.drawable.game_ballon_a3, R.drawable.game_ballon_a4, R.drawable.game_ballon_a5,
			R.drawable.game_ballon_a6, R.drawable.game_ballon_a7, R.drawable.game_ballon_a8, R.drawable.game_ballon_a9 };

	static final int[] setBResIds = { R.drawable.game_ballon_b1, R.drawable.game_ballon_b2, R.drawable.game_ballon_b3, R.drawable.game_ballon_b4, R.drawable.game_ballon_b5,
			R.drawable.game_ballon_b6, R.drawable.game_ballon_b7, R.drawable.game_ballon_b8, R.drawable.game_ballon_b9 };

	static final int[] setCResIds = { R.drawable.game_ballon_c1, R.drawable.game_ballon_c2, R.drawable.game_ballon_c3, R.drawable.game_ballon_c4, R.drawable.game_ballon_c5,
			R.drawable.game_ballon_c6, R.drawable.game_ballon_c7, R.drawable.game_ballon_c8, R.drawable.game_ballon_c9 };

	/**
	 * Returns whatever BitmapFactory.decodeFile gives for ballon_res/filename, which is null when
	 * the file is missing or cannot be decoded.
	 */
	public static Bitmap loadBitmap(String filename) {
		return BitmapFactory.decodeFile(getResDir() + filename);
	}

	private static String getResDir() {
		return FileCache.getCacheDirPath() + "ballon_res/";
	}

	private static void unzipResources(File uri) {
		try {
			checkEntries(uri, getResDir());
			ZipUtils.unzip(uri, getResDir());
		} catch (ZipException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rejects the archive if any entry's canonical path falls outside dir; the separator is
	 * appended so an entry like ../ballon_res2/x, which shares the text prefix, still fails.
	 */
	private static void checkEntries(File zip, String dir) throws IOException {
		String basePath = new File(dir).getCanonicalPath();
		String base = basePath + File.separator;
		ZipFile zipFile = new ZipFile(zip);
		try {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				String name = entries.nextElement().getName();
				String path = new File(dir, name).getCanonicalPath();
				if (!path.equals(basePath) && !path.startsWith(base)) {
					throw new ZipException("Invalid zip entry: " + name);
				}
			}
		} finally {
			zipFile.close();
		}
	}

	/**
	 * Version strings are compared lexicographically, so "0.1" against "0.9" gives a negative
	 * result and forces a fresh download; otherwise prepareZipFile downloads only when nothing is
	 * cached.
	 */
	public static void updateResources(String oldVersion, GameVersionInfo newVersion) {
		if (oldVersion.compareTo(newVersion.getVersion()) < 0) {
			FileCache.download(newVersion.getZipUrl());
		}
		unzipResources(prepareZipFile(newVersion.getZipUrl()));
	}

	private static File prepareZipFile(String uri) {
		if (!FileCache.isCached(uri)) {
			FileCache.download(uri);
		}
		String cachedPath = FileCache.getCachedFilePath(uri);
		return new File(cachedPath);
	}
}

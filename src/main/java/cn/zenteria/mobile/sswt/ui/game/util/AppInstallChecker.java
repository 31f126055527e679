/*
 * Reports whether a package is installed by asking PackageManager for its info, treating a failed
 * lookup as not installed.
 */
package cn.zenteria.mobile.sswt.ui.game.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.TextUtils;

/**
 * 应用安装检测确认类
 *
 */
public class AppInstallChecker {
	
	/**
	 * 根据包名检测手机相应app是否安装
	 * @param context 上下文
	 * @param packageName 要检测安装的程序包名
	 * @return 是否安装
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
	    // A null or empty name returns false without querying PackageManager.
	    if (TextUtils.isEmpty(packageName)) {
	        return false;
	    } else {
	        PackageManager pm = context.getPackageManager();
	        
	        try {
	            PackageInfo info = pm.getPackageInfo(packageName, 0);
	            return (info != null);
	        } catch (NameNotFoundException e) {
	        	e.printStackTrace();
	        }
	    }
	    return false;
	}
	
}

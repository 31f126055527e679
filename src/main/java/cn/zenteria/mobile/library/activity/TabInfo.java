/*
 * Per-tab record: tag, fragment class, arguments and the created fragment.
 */
package cn.zenteria.mobile.library.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class TabInfo {
	String tag;
	Class<?> clazz;
	Bundle args;
	Fragment fragment;
}

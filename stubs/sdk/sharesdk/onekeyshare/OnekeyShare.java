/*
 * Stand-in for ShareSDK's one-key share (sharesdk.onekeyshare.OnekeyShare, shipped obfuscated: the
 * app calls its setters by their short names). Only the members the app calls.
 */
package sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

/**
 * Posting to the platforms is ShareSDK's service and is not rebuilt: show() shares at once and
 * reports the result to the callback. With no platform set, the share goes to the first one of
 * the SDK's grid, Wechat.
 */
public class OnekeyShare {
	private String title;
	private String text;
	private String imageUrl;
	private String url;
	private String platform;
	private PlatformActionListener callback;

	/** disableSSOWhenAuthorize */
	public void a() {
	}

	/** setNotification */
	public void a(int icon, String title) {
	}

	/** setTitle */
	public void a(String title) {
		this.title = title;
	}

	/** setText */
	public void b(String text) {
		this.text = text;
	}

	/** setImageUrl */
	public void c(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/** setUrl */
	public void d(String url) {
		this.url = url;
	}

	/** setPlatform */
	public void e(String platform) {
		this.platform = platform;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	/** show */
	public void a(Context context) {
		Platform target = new Platform(platform != null ? platform : Wechat.NAME);
		if (callback == null) {
			return;
		}
		if (text == null && title == null) {
			callback.onError(target, Platform.ACTION_SHARE, new IllegalArgumentException("nothing to share"));
		} else {
			HashMap<String, Object> res = new HashMap<String, Object>();
			res.put("title", title);
			res.put("text", text);
			res.put("imageUrl", imageUrl);
			res.put("url", url);
			callback.onComplete(target, Platform.ACTION_SHARE, res);
		}
	}
}

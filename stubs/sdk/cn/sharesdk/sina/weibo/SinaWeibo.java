/* Stand-in for ShareSDK (outside SDK, no registry serves it): only the members the app calls. */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
	public static final String NAME = "SinaWeibo";
}

/* Stand-in for ShareSDK (outside SDK, no registry serves it): only the members the app calls. */
package cn.sharesdk.tencent.weibo;

public class TencentWeibo {
	public static final String NAME = "TencentWeibo";
}

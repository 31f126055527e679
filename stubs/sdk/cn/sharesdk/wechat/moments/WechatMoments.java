/* Stand-in for ShareSDK (outside SDK, no registry serves it): only the members the app calls. */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
	public static final String NAME = "WechatMoments";
}

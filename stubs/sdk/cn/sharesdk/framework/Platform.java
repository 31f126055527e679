/* Stand-in for ShareSDK (outside SDK, no registry serves it): only the members the app calls. */
package cn.sharesdk.framework;

/** One share target, known by its name (Wechat.NAME etc.). */
public class Platform {
	public static final int ACTION_SHARE = 9;

	private final String name;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

package cn.zenteria.mobile.library.tools;

public class ToolsConfig {
	/** Whether the tools log. */
	public static boolean enabled;
}

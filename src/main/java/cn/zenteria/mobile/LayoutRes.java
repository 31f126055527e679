/*
 * Holds int constants for layout entries in three groups, and readers get them inlined at compile
 * time.
 */
package cn.zenteria.mobile;

public final class LayoutRes
{
	public static final int base_capture = 2130903120;
	public static final int base_fragment = 2130903121;
	public static final int base_progress_dialog = 2130903122;
	public static final int base_tabactivity_layout = 2130903123;
	public static final int base_titlebar = 2130903124;
	public static final int base_toast_background = 2130903125;

	public static final int alipay = 2130903109;
	public static final int alipay_dialog_alert = 2130903110;
	public static final int alipay_title = 2130903111;
	
	/**
	 * The vertical entry, listed first, is 2130903217, one above the horizontal entry at
	 * 2130903216.
	 */
	public static final int pull_to_refresh_header_vertical = 2130903217;
	public static final int pull_to_refresh_header_horizontal = 2130903216;
}

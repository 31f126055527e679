/*
 * Holds int constants for named themes, page indicator styles, progress, preview and dialog
 * styles; each value from 0x7f090000 to 0x7f09000b is used by exactly one of the 12 constants, so
 * the next free one is 0x7f09000c.
 */
package cn.zenteria.mobile;

public final class StyleIds {
	public static final int AppTheme = 0x7f090002;
	public static final int BaseTheme = 0x7f090001;

	public static final int TextAppearance_TabPageIndicator = 0x7f09000a;
	public static final int Theme_PageIndicatorDefaults = 0x7f090007;
	public static final int Widget = 0x7f090008;
	public static final int Widget_IconPageIndicator = 0x7f09000b;
	public static final int Widget_TabPageIndicator = 0x7f090009;

	/**
	 * 使用进度条
	 */
	public static final int loading_progress_small = 0x7f090003;
	public static final int loading_progress_large = 0x7f090004;
	
	/**
	 * pop preview
	 */
	public static final int pop_preview = 0x7f090005;
	
	
	public static final int dialog = 0x7f090006;



    /**
     * 支付宝
     */
    public static final int AlipayAlertDialog = 0x7f090000;
}

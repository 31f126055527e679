/*
 * Groups int constants for colour entries by use: general colours, indicator defaults, and alipay-
 * and vpi-prefixed entries. Within the class every value is distinct, so no two names resolve to
 * the same entry. Being compile-time constants, they are inlined into each class that reads them,
 * so a changed value reaches only classes that are recompiled.
 */
package cn.zenteria.mobile;

public final class ColorRes
{
	/**
	 * These lines are listed out of numeric order. Values run from gray at 2131165199 up to
	 * toast_text at 2131165206, and viewfinder_mask, declared first, is 2131165205.
	 */
	public static final int viewfinder_mask = 2131165205;
	public static final int red = 2131165202;
	public static final int white = 2131165200;
	public static final int black = 2131165201;
	public static final int gray = 2131165199;
	public static final int yellow = 2131165203;
	public static final int toast_text = 2131165206;
	public static final int base_dialog_bg = 2131165204;
	
	/**
	 * These nine defaults follow straight on from the vpi colours, running 2131165215 through
	 * 2131165223 in declaration order.
	 */
	public static final int default_circle_indicator_fill_color = 2131165215;
	public static final int default_circle_indicator_page_color = 2131165216;
	public static final int default_circle_indicator_stroke_color = 2131165217;
	public static final int default_line_indicator_selected_color = 2131165218;
	public static final int default_line_indicator_unselected_color = 2131165219;
	public static final int default_title_indicator_footer_color = 2131165220;
	public static final int default_title_indicator_selected_color = 2131165221;
	public static final int default_title_indicator_text_color = 2131165222;
	public static final int default_underline_indicator_selected_color = 2131165223;
	
	/**
	 * These are the lowest values in the class, 2131165184 to 2131165198, one step per entry in
	 * declaration order.
	 */
	public static final int alipay_text_color_black = 2131165184;
	public static final int alipay_text_color_white = 2131165185;
	public static final int alipay_text_color_gray = 2131165186;
	public static final int alipay_toast_backgound_color = 2131165187;
	public static final int alipay_btn_color = 2131165188;
	public static final int alipay_text_color_item_title = 2131165189;
	public static final int alipay_second_btn_text_color = 2131165190;
	public static final int alipay_text_color_checkbox = 2131165191;
	public static final int alipay_background_color = 2131165192;
	public static final int alipay_download_text_nomal = 2131165193;
	public static final int alipay_download_text_pressed = 2131165194;
	public static final int alipay_download_back_nomal = 2131165195;
	public static final int alipay_download_back_focus = 2131165196;
	public static final int alipay_download_back_pressed = 2131165197;
	public static final int alipay_dialog_tiltle_blue = 2131165198;
	
	public static final int vpi__background_holo_dark = 2131165207;
	public static final int vpi__background_holo_light = 2131165208;
	public static final int vpi__bright_foreground_holo_dark = 2131165209;
	public static final int vpi__bright_foreground_holo_light = 2131165210;
	public static final int vpi__bright_foreground_disabled_holo_dark = 2131165211;
	public static final int vpi__bright_foreground_disabled_holo_light = 2131165212;
	public static final int vpi__bright_foreground_inverse_holo_dark = 2131165213;
	public static final int vpi__bright_foreground_inverse_holo_light = 2131165214;
	/**
	 * The two theme entries jump to 2131165262 and 2131165263, leaving a gap after 2131165214 that
	 * nothing in this class fills.
	 */
	public static final int vpi__dark_theme = 2131165262;
	public static final int vpi__light_theme = 2131165263;
}

/*
 * Holds int constants for dimension entries, consecutive from 2131427328 to 2131427347 across the
 * class with no repeats. Readers get the values inlined at compile time, so a changed value only
 * reaches classes that are recompiled.
 */
package cn.zenteria.mobile;

public final class DimenRes
{
	public static final int base_progress_message_text_size = 2131427328;
	
	public static final int indicator_right_padding = 2131427329;
	public static final int indicator_corner_radius = 2131427330;
	public static final int indicator_internal_padding = 2131427331;
	public static final int header_footer_left_right_padding = 2131427332;
	public static final int header_footer_top_bottom_padding = 2131427333;
	
	/**
	 * Declaration order differs from value order here: circles_padding is 2131427335 and
	 * stroke_width is 2131427336, so don't derive one from the line above.
	 */
	public static final int default_circle_indicator_radius = 2131427334;
	public static final int default_circle_indicator_stroke_width = 2131427336;
	public static final int default_circle_indicator_circles_padding = 2131427335;
	
	/**
	 * The line and title indicator groups continue the count from 2131427337 through 2131427347
	 * without gaps.
	 */
	public static final int default_line_indicator_line_width = 2131427337;
	public static final int default_line_indicator_gap_width = 2131427338;
	public static final int default_line_indicator_stroke_width = 2131427339;
	
	public static final int default_title_indicator_clip_padding = 2131427340;
	public static final int default_title_indicator_footer_line_height = 2131427341;
	public static final int default_title_indicator_footer_indicator_height = 2131427342;
	public static final int default_title_indicator_footer_indicator_underline_padding = 2131427343;
	public static final int default_title_indicator_footer_padding = 2131427344;
	public static final int default_title_indicator_text_size = 2131427345;
	public static final int default_title_indicator_title_padding = 2131427346;
	public static final int default_title_indicator_top_padding = 2131427347;
}

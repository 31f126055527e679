/*
 * Holds int constants that name animation entries, with no methods and no state, so callers only
 * read the fields. Each field is static final with a constant initializer, so Java copies its
 * value into every class that reads it. Changing a value therefore needs those classes recompiled.
 * The thirteen push and zoom entries step by one from 2130968578 to 2130968590.
 */
package cn.zenteria.mobile;

public final class AnimRes
{
	public static final int base_progress_round_large = 2130968576;
	public static final int base_progress_round_small = 2130968577;
	
	public static final int base_push_bottom_in = 2130968578;
	public static final int base_push_bottom_out = 2130968579;
	public static final int base_push_left_in = 2130968580;
	public static final int base_push_left_out = 2130968581;
	public static final int base_push_right_in = 2130968582;
	public static final int base_push_right_out = 2130968583;
	public static final int base_push_shade_in = 2130968584;
	public static final int base_push_top_down = 2130968585;
	public static final int base_push_top_in = 2130968586;
	public static final int base_push_top_out = 2130968587;
	public static final int base_push_top_up = 2130968588;
	public static final int base_zoom_in = 2130968589;
	public static final int base_zoom_out = 2130968590;
}

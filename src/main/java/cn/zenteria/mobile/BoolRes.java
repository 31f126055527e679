/*
 * Holds five int constants that step by one in declaration order, 2131492864 to 2131492868, and
 * Java inlines them into any class that reads them.
 */
package cn.zenteria.mobile;

public final class BoolRes
{
	public static final int default_circle_indicator_centered = 2131492864;
	public static final int default_circle_indicator_snap = 2131492865;
	public static final int default_line_indicator_centered = 2131492866;
	public static final int default_title_indicator_selected_bold = 2131492867;
	public static final int default_underline_indicator_fades = 2131492868;
}
